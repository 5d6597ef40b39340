/*
 * Drives the PIN lock screen under Robolectric by typing codes into its edit field, then checking
 * what it stores and what it starts. A first code followed by the same code saves that code's MD5
 * hash in PremiumStore.store under KEY_ENCODED_PIN_LOCK_CODE. After that, a matching entry starts
 * the home screen as a new, cleared task. A wrong entry or a mismatched confirmation only puts a
 * message on screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.network.fetch.Md5Hash;
import app.storage.PremiumStore;

import calrerex.appstarter.common.ui.HomeActivity;
import calrerex.appstarter.ui.pinlock.PinLockActivity;

@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private final ActivityController<PinLockActivity> controller = Robolectric.buildActivity(PinLockActivity.class).setup();

    private void type(String code) {
        // Queued main-thread work runs both before and after the text is set, so each assertion
        // sees the state after the screen has handled the code.
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().<EditText>findViewById(android.R.id.edit).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean snackbarShows(String text) {
        return TestViews.showsText(controller.get().getWindow().getDecorView(), text);
    }

    @Test
    public void theFirstStartCreatesAPinThenItOpensHome() {
        type("1234");
        type("1234");
        assertEquals(Md5Hash.md5("1234"), PremiumStore.store.decodeString("KEY_ENCODED_PIN_LOCK_CODE"));
        // After the confirmation the same screen switches to asking for the PIN, so the next typed
        // code is checked rather than stored.
        assertEquals("Enter your PIN", controller.get().<TextView>findViewById(android.R.id.title).getText().toString());

        // A third entry, equal to the stored code, is compared against the saved hash.
        type("1234");
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly these two, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void aWrongPinIsRefused() {
        PremiumStore.store.putString("KEY_ENCODED_PIN_LOCK_CODE", Md5Hash.md5("1234"));
        // The hash is stored before recreating, so the screen starts again with a PIN already
        // saved, as on a later launch.
        controller.recreate();
        type("4321");
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(snackbarShows("Please check your pin and try again"));
    }

    @Test
    public void aMismatchedConfirmationFails() {
        type("1234");
        type("4321");
        // A differing confirmation leaves nothing stored under the key.
        assertNull(PremiumStore.store.decodeString("KEY_ENCODED_PIN_LOCK_CODE"));
        assertTrue(snackbarShows("Code validation failed"));
    }
}
