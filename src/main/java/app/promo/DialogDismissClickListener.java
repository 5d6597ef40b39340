/*
 * Closes the more-apps dialog but leaves its activity running, unlike FragmentFinishClickListener,
 * which finishes the host activity.
 */
package app.promo;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final MoreAppsDialogFragment fragment;

    public DialogDismissClickListener(MoreAppsDialogFragment moreAppsDialogFragment) {
        this.fragment = moreAppsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoreAppsDialogFragment moreAppsDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(moreAppsDialogFragment, "this$0");
        moreAppsDialogFragment.dismiss();
    }
}
