/*
 * Smoothly scrolls the more-apps carousel back to position 0. ScrollToEndRunnable posts this after
 * jumping to the end, so the smooth scroll starts from the last item.
 */
package app.promo;

import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final MoreAppsDialogFragment fragment;

    public ScrollToTopRunnable(MoreAppsDialogFragment moreAppsDialogFragment) {
        this.fragment = moreAppsDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MoreAppsDialogFragment moreAppsDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(moreAppsDialogFragment, "this$0");
        ((RecyclerView) moreAppsDialogFragment.findCachedView(R.id.rvMoreApps)).smoothScrollToPosition(0);
    }
}
