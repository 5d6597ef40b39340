package app.base;

/**
 * Clears the activity's back-press flag once the exit delay has passed.
 */
public final class ResetFlagRunnable implements Runnable {


    public final BaseActivity owner;

    public ResetFlagRunnable(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.owner;

        // Re-arms the exit flow, so the next back press shows the hint again.
        activity.backPressedOnce = false;
    }
}
