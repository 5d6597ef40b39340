/* Stand-in for the PIN lock-screen library's callback: receives a pin-code helper's result. */
package pinlock;

public interface PinLockCallback<T> {
    void onResult(PinLockResult<T> result);
}
