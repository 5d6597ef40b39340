package app.promo;

import android.view.View;

import calrerex.appstarter.common.ui.HomeActivity;

public final class HomeFinishClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeFinishClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int defaultValue = HomeActivity.DEFAULT_VALUE;
        k.w.c.k_2.f(activity, "this$0");
        activity.finish();
    }
}
