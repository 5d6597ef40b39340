/* Stand-in for the PIN lock-screen library's view model: runs the helper, answers in LiveData. */
package pinlock;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class PinLockViewModel extends ViewModel {
    public ResultLiveData<Boolean> checkPin(Context context, String encodedCode, String pin) {
        ResultLiveData<Boolean> data = new ResultLiveData<>();
        LockManager.INSTANCE.pinCodeHelper.checkPin(context, encodedCode, pin, new ResultLiveDataCallback<>(this, data));
        return data;
    }

    public ResultLiveData<String> encodePin(Context context, String pin) {
        ResultLiveData<String> data = new ResultLiveData<>();
        LockManager.INSTANCE.pinCodeHelper.encodePin(context, pin, new ResultLiveDataCallback<>(this, data));
        return data;
    }
}
