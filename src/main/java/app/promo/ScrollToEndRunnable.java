/*
 * Posted by MoreAppsDialogFragment once the carousel is bound. It jumps the list to its last item,
 * then posts ScrollToTopRunnable to scroll smoothly back to the first.
 */
package app.promo;

import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToEndRunnable implements Runnable {
    public final MoreAppsDialogFragment fragment;
    public final List data;

    public ScrollToEndRunnable(MoreAppsDialogFragment moreAppsDialogFragment, List list) {
        this.fragment = moreAppsDialogFragment;
        this.data = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MoreAppsDialogFragment moreAppsDialogFragment = this.fragment;
        List data = this.data;
        Intrinsics.checkNotNullParameter(moreAppsDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // data.size() - 1 is the last index, so 5 apps scroll to position 4; the fragment posts
        // this only for a non-empty list. Any exception, such as calling on a null view after
        // teardown, is swallowed.
        try {
            ((RecyclerView) moreAppsDialogFragment.findCachedView(R.id.rvMoreApps)).scrollToPosition(
                    data.size() - 1);
            ((RecyclerView) moreAppsDialogFragment.findCachedView(R.id.rvMoreApps)).post(
                    new ScrollToTopRunnable(moreAppsDialogFragment));
        } catch (Exception ignored) {
        }
    }
}
