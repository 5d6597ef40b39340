package calrerex.appstarter.ui.pinlock;

import android.content.Context;

import h.e.a.d.a;
import h.e.a.d.d;
import h.e.a.e.b;
import h.e.a.e.c;

import k.b0.e;

import app.network.fetch.Md5Hash;
import app.storage.PremiumStore;

public final class PinLockRepository implements a {
    @Override
    public void a(Context context, String enteredCode, String confirmedCode, h.e.a.d.j.a<Boolean> callback) {
        d result = new d<>(Boolean.valueOf(e.h(enteredCode, Md5Hash.md5(String.valueOf(confirmedCode)), false)));
        ((b) callback).a.setValue(result);
    }

    @Override
    public void b(h.e.a.d.j.a<Boolean> callback) {
        String storedCode = PremiumStore.prefs.getString("KEY_ENCODED_PIN_LOCK_CODE");
        Boolean hasCode = storedCode != null ? Boolean.valueOf(!e.r(storedCode)) : null;
        d result = new d<>(hasCode);
        ((h.e.a.e.d) callback).a.setValue(result);
    }

    @Override
    public void c(h.e.a.d.j.a<Boolean> callback) {
        PremiumStore.prefs.putString("KEY_ENCODED_PIN_LOCK_CODE", null);
        d result = new d<>(Boolean.TRUE);
        ((c) callback).a.setValue(result);
    }

    @Override
    public void d(Context context, String code, h.e.a.d.j.a<String> callback) {
        String encodedCode = Md5Hash.md5(String.valueOf(code));
        d result = new d<>(encodedCode);
        ((h.e.a.e.a) callback).a.setValue(result);
    }
}
