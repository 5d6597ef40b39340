/*
 * Starts compressing every picked image when the compress button is tapped. It reads the quality
 * slider from the fragment and posts a loading state to the view model's live data. It then
 * launches one coroutine per image on the IO dispatcher, inside the view model's scope. Each
 * coroutine runs a CompressImageJob that is given the same results list, the full image list and
 * the view model. If launching throws, an error state carrying the exception is posted instead.
 */
package app.compress.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.esafirm.imagepicker.model.Image;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

import app.model.CompressResult;
import app.result.Result;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CompressClickListener implements View.OnClickListener
{
    public final CompressViewModel viewModel;
   public final ArrayList images;
 public final CompressFragment fragment;

    @Override
    public final void onClick(final View view) {
        final CompressViewModel viewModel = this.viewModel;
        final ArrayList list = this.images;
        final CompressFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Intrinsics.checkNotNull(list);
        // The slider's float value is truncated to an int, so 80.7 becomes 80, and that one value
        // is used for every image in this tap.
        final int quality = (int)((Slider)fragment.findCachedView(R.id.quality)).getValue();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "images");
        // A single list is shared by all jobs launched below, so each job sees results that the
        // others have added.
        final ArrayList<CompressResult> results = new ArrayList<CompressResult>();
        // postValue can be called from any thread, and observers receive the new state on the main
        // thread.
        viewModel.mutableResults.postValue(Result.Loading.INSTANCE);
        try {
            for (final Image image : (ArrayList<Image>)list) {
                // Each launch returns without waiting, so the jobs run side by side on the IO pool
                // and last as long as the view model's scope, not just this click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new CompressImageJob(context, image, quality, results, list, viewModel, null));
            }
        }
        catch (Exception ex) {
            viewModel.mutableResults.postValue(new Result.Error(ex));
        }
    }

    public CompressClickListener(final CompressViewModel viewModel, final ArrayList images, final CompressFragment fragment) {
        this.viewModel = viewModel;
        this.images = images;
        this.fragment = fragment;
    }

}
