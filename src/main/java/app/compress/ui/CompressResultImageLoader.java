/*
 * Loads the compressed image of a CompressResult into an ImageView for the image viewer, using
 * Glide with the view's context. One shared instance is enough because it holds no state.
 */
package app.compress.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import imageviewer.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import app.model.CompressResult;

import kotlin.jvm.internal.Intrinsics;

public final class CompressResultImageLoader implements ImageLoader
{
    public static final CompressResultImageLoader INSTANCE;

    static {
        INSTANCE = new CompressResultImageLoader();
    }

    @Override
    public final void loadImage(final ImageView imageView, final Object o) {
        // The viewer passes items as Object, and this cast expects each one to be a
        // CompressResult. Only the compressed URI is shown, not the original image.
        final CompressResult compressResult = (CompressResult)o;
        Intrinsics.checkNotNullExpressionValue(imageView, "view");
        final Uri compressed = compressResult.compressed;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(compressed, "url");
        final RequestManager requests = Glide.with(imageView.getContext());
        Objects.requireNonNull(requests);
        requests.load(compressed).into(imageView);
    }
}
