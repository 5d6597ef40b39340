/* Stand-in for the PIN lock-screen library's callback that posts a helper's result to LiveData. */
package pinlock;

public final class ResultLiveDataCallback<T> implements PinLockCallback<T> {
    public final PinLockViewModel viewModel;
    public final ResultLiveData<T> data;

    public ResultLiveDataCallback(PinLockViewModel viewModel, ResultLiveData<T> data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public void onResult(PinLockResult<T> result) {
        data.setValue(result);
    }
}
