/* Stand-in for the full-screen image viewer's image loader: puts one item into an ImageView. */
package imageviewer;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T item);
}
