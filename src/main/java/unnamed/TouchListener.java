/*
 * Adapts touch events for the ImageViewerView held in target. Kind 0 forwards the gesture and kind
 * 1 records the scroll position, and both branches return false.
 */
package unnamed;

import android.view.MotionEvent;

import imageviewer.ImageViewerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TouchListener extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override public Object invoke(Object event) {
        switch (this.kind) {
            case 0:
              Intrinsics.checkNotNullParameter((MotionEvent)event, "it");
                            // Events reach the pager only while the viewer's gestures are enabled.
                            if (((ImageViewerView)target).gestures.enabled) {
                  ImageViewerView.forwardTouch((ImageViewerView)target, (MotionEvent)event, ((ImageViewerView)target).pager);
                            }

                            return (false);

            case 1:
              Intrinsics.checkNotNullParameter((MotionEvent)event, "it");
    
                            ((ImageViewerView)target).atFirstImage = (!((ImageViewerView)target).canScrollBack());
                            return (false);

            default:
                // Kinds other than 0 or 1 throw a NullPointerException.
                throw null;
        }
    }

    public TouchListener(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
