package app.compress.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared viewer loader. It loads each picked image's Uri into the viewer's ImageView.
 */
public final class ItemImageLoader implements h.l.a.c.a
{
     public static final ItemImageLoader INSTANCE = new ItemImageLoader();

    @Override
    public final void a(final ImageView view, final Object o) {
        // Items must be of this image type. Any other item makes this cast throw
        // ClassCastException.
        final h.h.a.f.b image = (h.h.a.f.b)o;
        int defaultQuality = CompressFragment.DEFAULT_QUALITY;
        final Uri uri = image.b();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullParameter(view, "imageView");
        Intrinsics.checkNotNullParameter(uri, "url");

        final h.f.a.i_2 requests = h.f.a.b.d(view.getContext());
        Objects.requireNonNull(requests);
        new h.f.a.h_2(requests.a, requests, Drawable.class, requests.b).y(uri).x(view);
    }
}
