/*
 * Finishes the HomeActivity it was built with when clicked; that activity is its only state.
 */
package app.promo;

import android.view.View;

import calrerex.appstarter.common.ui.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFinishClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeFinishClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
