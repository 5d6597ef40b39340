/* Stand-in for the PIN lock-screen library's LiveData of a helper's result. */
package pinlock;

import androidx.lifecycle.MutableLiveData;

public final class ResultLiveData<T> extends MutableLiveData<PinLockResult<T>> {
}
