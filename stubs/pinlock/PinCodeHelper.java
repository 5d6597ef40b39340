/* Stand-in for the PIN lock-screen library's pin-code helper, which the app supplies. */
package pinlock;

import android.content.Context;

public interface PinCodeHelper {
    /** Answers whether the pin matches the stored encoded code. */
    void checkPin(Context context, String encodedCode, String pin, PinLockCallback<Boolean> callback);

    void isPinCodeSet(PinLockCallback<Boolean> callback);

    void deletePin(PinLockCallback<Boolean> callback);

    void encodePin(Context context, String pin, PinLockCallback<String> callback);
}
