/*
 * Keeps the HomeActivity toolbar clear of the status bar. The constructor records the toolbar's
 * starting top padding, so the layout must already hold the toolbar when the listener is made.
 * Each insets dispatch then sets the top padding to that base plus the system-window top inset,
 * and keeps the left, right and bottom padding.
 */
package app.promo;

import android.view.View;
import android.view.WindowInsets;

import appbuck3t.tinypng.imagecompressor.photominifier.R;
import com.google.android.material.appbar.MaterialToolbar;

import calrerex.appstarter.common.ui.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeInsetsListener implements View.OnApplyWindowInsetsListener {
    public final HomeActivity activity;
    // The toolbar's own top padding, so that insets dispatched again don't add up
    private final int paddingTop;

    public HomeInsetsListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
        this.paddingTop = ((MaterialToolbar) homeActivity.findCachedView(R.id.toolbar)).getPaddingTop();
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MaterialToolbar toolbar = (MaterialToolbar) activity.findCachedView(R.id.toolbar);
        int paddingLeft = ((MaterialToolbar) activity.findCachedView(R.id.toolbar)).getPaddingLeft();
        int paddingTop = this.paddingTop;
        // With a base of 8 px and a 24 px inset the top padding becomes 32 px, and a repeat
        // dispatch gives 32 px again.
        toolbar.setPadding(paddingLeft, paddingTop + insets.getSystemWindowInsetTop(), ((MaterialToolbar) activity.findCachedView(R.id.toolbar)).getPaddingRight(), ((MaterialToolbar) activity.findCachedView(
                R.id.toolbar)).getPaddingBottom());
        // Returning the insets consumed keeps child views from applying the same top inset again.
        return insets.consumeSystemWindowInsets();
    }
}
