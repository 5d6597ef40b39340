/*
 * Implements the lock library's code helper on top of PremiumStore, keeping one encoded PIN under
 * KEY_ENCODED_PIN_LOCK_CODE. Each method computes its answer at once and passes it to the callback
 * before returning.
 */
package calrerex.appstarter.ui.pinlock;

import android.content.Context;

import pinlock.PinCodeHelper;
import pinlock.PinLockResult;
import pinlock.PinLockCallback;

import kotlin.text.StringsKt;

import app.network.fetch.Md5Hash;
import app.storage.PremiumStore;

public final class PinLockRepository implements PinCodeHelper {
    @Override
    public void checkPin(Context context, String enteredCode, String confirmedCode, PinLockCallback<Boolean> callback) {
        // Case-sensitive match of the first string against Md5Hash.md5 of the second;
        // String.valueOf turns a null second argument into the text "null" before hashing.
        PinLockResult result = new PinLockResult<>(Boolean.valueOf(StringsKt.equals(enteredCode, Md5Hash.md5(String.valueOf(confirmedCode)), false)));
        callback.onResult(result);
    }

    @Override
    public void isPinCodeSet(PinLockCallback<Boolean> callback) {
        String storedCode = PremiumStore.store.decodeString("KEY_ENCODED_PIN_LOCK_CODE");
        // No stored value gives null rather than false; an empty or whitespace-only value gives
        // false.
        Boolean hasCode = storedCode != null ? Boolean.valueOf(!StringsKt.isBlank(storedCode)) : null;
        PinLockResult result = new PinLockResult<>(hasCode);
        callback.onResult(result);
    }

    @Override
    public void deletePin(PinLockCallback<Boolean> callback) {
        PremiumStore.store.putString("KEY_ENCODED_PIN_LOCK_CODE", null);
        PinLockResult result = new PinLockResult<>(Boolean.TRUE);
        callback.onResult(result);
    }

    @Override
    public void encodePin(Context context, String code, PinLockCallback<String> callback) {
        // Uses the same hashing as checkPin, so the result equals what checkPin compares against
        // for that raw code.
        String encodedCode = Md5Hash.md5(String.valueOf(code));
        PinLockResult result = new PinLockResult<>(encodedCode);
        callback.onResult(result);
    }
}
