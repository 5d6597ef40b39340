/*
 * Finishes the HomeViewPagerActivity it was built with when clicked; that activity is its only
 * state.
 */
package app.promo;

import android.view.View;

import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeViewPagerFinishClickListener implements View.OnClickListener {
    public final HomeViewPagerActivity activity;

    public HomeViewPagerFinishClickListener(HomeViewPagerActivity homeViewPagerActivity) {
        this.activity = homeViewPagerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeViewPagerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
