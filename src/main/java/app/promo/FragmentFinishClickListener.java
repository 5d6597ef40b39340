/*
 * Exit-button handler for MoreAppsDialogFragment that finishes the whole host activity instead of
 * only closing the dialog.
 */
package app.promo;

import android.app.Activity;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFinishClickListener implements View.OnClickListener {
    public final MoreAppsDialogFragment fragment;

    public FragmentFinishClickListener(MoreAppsDialogFragment moreAppsDialogFragment) {
        this.fragment = moreAppsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoreAppsDialogFragment moreAppsDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(moreAppsDialogFragment, "this$0");
        Activity activity = moreAppsDialogFragment.getActivity();
        // getActivity() is null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
