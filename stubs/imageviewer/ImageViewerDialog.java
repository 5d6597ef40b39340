/*
 * Stand-in for the full-screen image viewer's dialog: a full-screen dialog that pages through the
 * images from the start position.
 */
package imageviewer;

import android.app.Dialog;
import android.content.Context;

public final class ImageViewerDialog<T> {
    public final Dialog dialog;
    public final ImageViewerView view;
    public boolean animateOpen;

    public ImageViewerDialog(Context context, BuilderData<T> data) {
        view = new ImageViewerView(context, data);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
    }
}
