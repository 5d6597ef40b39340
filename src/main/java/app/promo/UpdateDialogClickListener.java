/*
 * OK-button handler of the forced-update dialog. It opens this app's store page, trying the
 * market: scheme first and the Play Store web URL if no app handles it. It then dismisses the
 * dialog and finishes SplashActivity instead of continuing startup.
 */
package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.safedk.android.utils.Logger;

import calrerex.appstarter.common.ui.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public UpdateDialogClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            safedkStartActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser
            safedkStartActivity(activity, new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
        // Reached once either intent has started, so the splash activity closes instead of going
        // on with startup.
        dialogInterface.dismiss();
        activity.finish();
    }

    /**
     * Logs a debug line, skips a null intent, and otherwise starts it from the activity. An
     * ActivityNotFoundException from the market: attempt therefore reaches the catch above.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
