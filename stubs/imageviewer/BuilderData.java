/* Stand-in for the full-screen image viewer's builder data: the images, their loader, the start. */
package imageviewer;

import java.util.List;

public final class BuilderData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int startPosition;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }
}
