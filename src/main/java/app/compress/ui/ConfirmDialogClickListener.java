/*
 * Handles a dialog button by dismissing the dialog and opening an image viewer over the compressed
 * results. The stored result must be a success holding a list of CompressResult, because it is
 * cast without a check. Each item is drawn with CompressResultImageLoader, and an empty list opens
 * nothing and only logs a warning.
 */
package app.compress.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import java.util.List;

import app.result.Result;

import imageviewer.BuilderData;
import imageviewer.ImageViewerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
    public final CompressFragment fragment;
public final Result result;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final CompressFragment fragment = this.fragment;
        final Result result = this.result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed whatever happens below, even when the viewer is not opened.
        dialogInterface.dismiss();
        final Context context = fragment.getContext();
        final List data = (List)((Result.Success)result).data;
        final CompressResultImageLoader loader = CompressResultImageLoader.INSTANCE;
        final BuilderData viewerData = new BuilderData<>(data, loader);
        final ImageViewerDialog viewer = new ImageViewerDialog<>(context, viewerData);
        if (!viewerData.images.isEmpty()) {
            // Set before show so that the viewer opens with its animation.
            viewer.animateOpen = true;
            viewer.dialog.show();
        } else {
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
    }

    public ConfirmDialogClickListener(final CompressFragment fragment, final Result result) {
        this.fragment = fragment;
        this.result = result;
    }
}
