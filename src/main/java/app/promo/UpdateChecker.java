/*
 * Decides whether SplashActivity may continue once the remote config fetch task completes. It
 * shows a non-cancelable update dialog only when the fetch succeeded, the activity is not
 * finishing and force_update_version_code is above 2. That dialog's OK button goes to
 * UpdateDialogClickListener. In every other case startup continues through continueStartup.
 */
package app.promo;

import android.util.Log;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import calrerex.appstarter.common.ui.SplashActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class UpdateChecker {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public UpdateChecker(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
    }

    public final void onConfigFetched(Task task) {
        long forceUpdateVersionCode;
        SplashActivity activity = this.activity;
        FirebaseRemoteConfig instance = this.remoteConfig;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(instance, "$instance");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed fetch never blocks startup.
        if (task.isSuccessful() && !activity.isFinishing()) {
            forceUpdateVersionCode = instance.getLong("force_update_version_code");
            // A remote value of 3 shows the dialog and skips continueStartup. A value of 2 or less
            // continues, including the 0 that FirebaseRemoteConfig returns for an unset key.
            if (forceUpdateVersionCode > 2) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
                dialogBuilder.setMessage(activity.getString(R.string.warning_app_update));
                // Not cancelable, so the only way out is the OK button.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(activity.getString(android.R.string.ok), new UpdateDialogClickListener(activity));
                dialogBuilder.show();
                return;
            }
        }
        activity.continueStartup();
    }
}
