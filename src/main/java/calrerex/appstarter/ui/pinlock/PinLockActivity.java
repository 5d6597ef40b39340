package calrerex.appstarter.ui.pinlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.safedk.android.utils.Logger;

import h.e.a.c.d;
import h.e.a.d.g_2;
import h.e.a.e.e;

import java.util.LinkedHashMap;

import k.w.c.k_2;

import app.utils.AppUtils;
import app.storage.PremiumStore;
import app.core.ui.pinlock.PinLockStatusObserver;

import calrerex.appstarter.common.ui.HomeActivity;

public final class PinLockActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pin_lock);
        g_2 pinLock = g_2.b;
        pinLock.a = new PinLockRepository();
        e handler = new e();
        h.e.a.d.k.a statusData = new h.e.a.d.k.a<>();
        pinLock.a.b(new h.e.a.e.d(handler, statusData));
        statusData.observe(this, new PinLockStatusObserver(this));
    }

    public PinLockActivity() {
        new LinkedHashMap<>();
    }

    public final d.h_2 fingerprintCallbacks = new d.h_2() {
        @Override
        public void d() {
            PinLockActivity activity = PinLockActivity.this;
            k_2.f(activity, "context");
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(268468224);
            startActivityLogged(activity, intent);
        }

        @Override
        public void b() {
            PinLockActivity activity = PinLockActivity.this;
            k_2.f(activity, "context");
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(268468224);
            startActivityLogged(activity, intent);
        }

        @Override
        public void c() {
            AppUtils.showSnackbar(PinLockActivity.this, "Please check your pin and try again", 0, null, null, 14);
        }

        @Override
        public void a() {
            AppUtils.showSnackbar(PinLockActivity.this, "Fingerprint login failed", 0, null, null, 14);
        }
    };

    public final d.g_2 pinCallbacks = new d.g_2() {
        @Override
        public void a(String encodedCode) {
            k_2.f(encodedCode, "encodedCode");
            AppUtils.showSnackbar(PinLockActivity.this, "Code created successfully", 0, null, null, 14);
            PremiumStore.prefs.putString("KEY_ENCODED_PIN_LOCK_CODE", encodedCode);
            PinLockActivity.this.recreate();
        }

        @Override
        public void b() {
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
