/*
 * Runs the PIN lock screen. On creation it installs PinLockRepository as the shared LockManager's
 * code helper, asks whether a code is stored, and lets PinLockStatusObserver react to the answer
 * through ResultLiveData. The two listener fields handle lock screen outcomes: a successful PIN or
 * fingerprint login replaces the task with HomeActivity, and failures show a snackbar. A newly
 * created code is saved, and the activity is recreated so the stored-code check runs again.
 */
package calrerex.appstarter.ui.pinlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.safedk.android.utils.Logger;

import pinlock.LockScreenFragment;
import pinlock.LockManager;
import pinlock.PinLockViewModel;
import pinlock.ResultLiveData;
import pinlock.ResultLiveDataCallback;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;
import app.storage.PremiumStore;
import app.core.ui.pinlock.PinLockStatusObserver;

import calrerex.appstarter.common.ui.HomeActivity;

public final class PinLockActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pin_lock);
        LockManager pinLock = LockManager.INSTANCE;
        // LockManager.INSTANCE is shared, so the helper set on each creation, including after
        // recreate(), replaces any earlier one.
        pinLock.pinCodeHelper = new PinLockRepository();
        PinLockViewModel handler = new PinLockViewModel();
        ResultLiveData statusData = new ResultLiveData<>();
        // PinLockRepository.isPinCodeSet calls back before returning, with true, false or null
        // depending on the stored code.
        pinLock.pinCodeHelper.isPinCodeSet(new ResultLiveDataCallback(handler, statusData));
        statusData.observe(this, new PinLockStatusObserver(this));
    }

    public PinLockActivity() {
        new LinkedHashMap<>();
    }

    public final LockScreenFragment.LoginListener fingerprintCallbacks = new LockScreenFragment.LoginListener() {
        @Override
        public void onCodeInputSuccessful() {
            PinLockActivity activity = PinLockActivity.this;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task first, so pressing back in
            // HomeActivity does not return to this lock screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(activity, intent);
        }

        @Override
        public void onFingerprintSuccessful() {
            PinLockActivity activity = PinLockActivity.this;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityLogged(activity, intent);
        }

        @Override
        public void onPinLoginFailed() {
            AppUtils.showSnackbar(PinLockActivity.this, "Please check your pin and try again", 0, null, null, 14);
        }

        @Override
        public void onFingerprintLoginFailed() {
            AppUtils.showSnackbar(PinLockActivity.this, "Fingerprint login failed", 0, null, null, 14);
        }
    };

    public final LockScreenFragment.CodeCreateListener pinCallbacks = new LockScreenFragment.CodeCreateListener() {
        @Override
        public void onCodeCreated(String encodedCode) {
            Intrinsics.checkNotNullParameter(encodedCode, "encodedCode");
            AppUtils.showSnackbar(PinLockActivity.this, "Code created successfully", 0, null, null, 14);
            // The encoded form is stored under the same key that PinLockRepository reads and
            // deletes. recreate then reruns onCreate, whose isPinCodeSet check now sees a
            // non-blank code.
            PremiumStore.store.putString("KEY_ENCODED_PIN_LOCK_CODE", encodedCode);
            PinLockActivity.this.recreate();
        }

        @Override
        public void onNewCodeValidationFailed() {
            AppUtils.showSnackbar(PinLockActivity.this, "Code validation failed", 0, null, null, 14);
        }
    };

    private static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
