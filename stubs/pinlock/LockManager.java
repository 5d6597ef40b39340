/* Stand-in for the PIN lock-screen library's security manager: holds the app's pin-code helper. */
package pinlock;

public final class LockManager {
    public static final LockManager INSTANCE = new LockManager();
    public PinCodeHelper pinCodeHelper;
}
