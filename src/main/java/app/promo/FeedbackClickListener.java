/*
 * On click, marks the rate dialog as rated, stores the rated flag in PremiumStore, thanks the user
 * with a short toast and dismisses the dialog, without opening any store page.
 */
package app.promo;

import android.view.View;
import android.widget.Toast;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import app.storage.PremiumStore;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public FeedbackClickListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateUsDialog rateUsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
        rateUsDialog.rated = true;
        PremiumStore premiumStore = PremiumStore.INSTANCE;
        // Same key that RateClickListener sets, so both buttons record a rating the same way.
        PremiumStore.store.putBoolean("KEY_USER_RATED", true);
        Toast.makeText(rateUsDialog.getContext(), rateUsDialog.getString(R.string.text_thanks_for_feedback), Toast.LENGTH_SHORT).show();
        rateUsDialog.dismiss();
    }
}
