/*
 * Opens an image viewer at the tapped thumbnail, showing the fragment's full list of picked images
 * through ItemImageLoader so the user can swipe to the others. A position of -1 does nothing, and
 * an empty list only logs a warning.
 */
package app.compress.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import imageviewer.BuilderData;
import imageviewer.ImageViewerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements OnItemClickListener
{
   public final CompressFragment fragment;
   public final ArrayList images;

    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        final Fragment fragment = this.fragment;
        final ArrayList list = this.images;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "_adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // -1 is RecyclerView's NO_POSITION, which a click can report while the item is being
        // removed or laid out again.
        if (position != -1) {
            final Context context = fragment.getContext();
            final ItemImageLoader loader = ItemImageLoader.INSTANCE;
            // The viewer shows the list given to the fragment, not the adapter's copy. Positions
            // still line up because the adapter was built from the same items in the same order.
            final BuilderData viewerData = new BuilderData<>(list, loader);
            // For example, tapping the third thumbnail gives position 2, so the viewer opens on
            // the third image.
            viewerData.startPosition = position;
            final ImageViewerDialog viewer = new ImageViewerDialog<>(context, viewerData);
            if (!viewerData.images.isEmpty()) {
                viewer.animateOpen = true;
                viewer.dialog.show();
            } else {
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }

    public ImageItemClickListener(final CompressFragment fragment, final ArrayList images) {
        this.fragment = fragment;
        this.images = images;
    }



}
