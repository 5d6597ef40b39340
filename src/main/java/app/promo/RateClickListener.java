/*
 * Handles the rate button of RateUsDialog. It marks the dialog as rated, stores KEY_USER_RATED in
 * PremiumStore, opens the app_market_link string as a VIEW intent, then dismisses the dialog.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.safedk.android.utils.Logger;

import app.storage.PremiumStore;
import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateClickListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RateUsDialog rateUsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
        rateUsDialog.rated = true;
        PremiumStore premiumStore = PremiumStore.INSTANCE;
        PremiumStore.store.putBoolean("KEY_USER_RATED", true);
        // The page is opened before dismiss, while the fragment is still attached, since
        // Fragment.startActivity needs a host activity.
        safedkStartActivity(rateUsDialog, new Intent("android.intent.action.VIEW", Uri.parse(rateUsDialog.getString(R.string.app_market_link))));
        rateUsDialog.dismiss();
    }

    /**
     * Logs a debug line and starts the intent from the fragment; a null intent is ignored.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
