/*
 * Keeps the quality label in step with the slider, writing the new value as a whole number on
 * every change, whether the user or code made it.
 */
package app.compress.ui;

import android.widget.TextView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class QualitySliderListener implements Slider.OnChangeListener
{
   public final CompressFragment fragment;

    @Override
    public final void onValueChange(final Slider slider, final float value, final boolean fromUser) {
        final CompressFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        ((TextView)fragment.findCachedView(R.id.tvQuality)).setText(String.valueOf((int)value));
        }

    public QualitySliderListener(final CompressFragment fragment) {
        this.fragment = fragment;
    }


}
