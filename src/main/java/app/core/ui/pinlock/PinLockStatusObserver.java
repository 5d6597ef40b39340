/*
 * Turns each lock status into a lock screen placed in the activity's R.id.container. A TRUE result
 * builds a login screen from the fingerprint callbacks and the code stored under
 * KEY_ENCODED_PIN_LOCK_CODE; any other result builds a create screen from the pin callbacks.
 */
package app.core.ui.pinlock;

import androidx.lifecycle.Observer;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import pinlock.LockScreenFragment;
import pinlock.PinLockResult;

import app.storage.PremiumStore;

import calrerex.appstarter.ui.pinlock.PinLockActivity;

/**
 * Shows the lock screen: create mode while no code is set, else login mode against the stored code.
 */
public final class PinLockStatusObserver implements Observer<PinLockResult<Boolean>> {

    public final PinLockActivity activity;

    public PinLockStatusObserver(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PinLockResult<Boolean> status) {
        // Boolean.TRUE.equals also accepts a null result, and a null result leads to the create
        // screen.
        LockScreenFragment fragment = Boolean.TRUE.equals(status.getResult())
                ? LockScreenFragment.forLogin(activity.fingerprintCallbacks, PremiumStore.store.decodeString("KEY_ENCODED_PIN_LOCK_CODE"))
                : LockScreenFragment.forCreate(activity.pinCallbacks);
        // replace removes the fragment already in the container, so a later status swaps the
        // screen instead of stacking a second one.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
