/*
 * Loads a picked Image into an ImageView for the image viewer by passing the image's URI to Glide
 * with the view's context. One stateless shared instance serves every viewer.
 */
package app.compress.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import imageviewer.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.esafirm.imagepicker.model.Image;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ItemImageLoader implements ImageLoader
{
     public static final ItemImageLoader INSTANCE = new ItemImageLoader();

    @Override
    public final void loadImage(final ImageView view, final Object o) {
        // Expects every viewer item to be an Image; anything else fails this cast.
        final Image image = (Image)o;
        final Uri uri = image.getUri();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullParameter(view, "imageView");
        Intrinsics.checkNotNullParameter(uri, "url");

        final RequestManager requests = Glide.with(view.getContext());
        Objects.requireNonNull(requests);
        requests.load(uri).into(view);
    }
}
