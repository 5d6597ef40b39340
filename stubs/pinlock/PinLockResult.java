/* Stand-in for the PIN lock-screen library's result: the value a pin-code helper call produced. */
package pinlock;

public final class PinLockResult<T> {
    private final T result;

    public PinLockResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
