package com.ixvirio.app.classes.settings.lock;

import com.ixvirio.app.R;
import com.ixvirio.app.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Closing the older screen lock takes the stored four digits, and then forgets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenCloseActivityTest {

    private static void type(LockScreenCloseActivity lock, int... keys) {
        for (int key : keys) {
            lock.findViewById(key).performClick();
        }
    }

    /** Wrong digits keep the lock and the password; the stored ones close it and clear the password. */
    @Test
    public void closesOnlyWithItsPassword() {
        UserPrefs.setString("lock_password", "1234");
        LockScreenCloseActivity lock = Robolectric.buildActivity(LockScreenCloseActivity.class).setup().get();
        type(lock, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5);
        assertFalse(lock.isFinishing());
        assertTrue("1234".equals(UserPrefs.getString("lock_password", "")));
        type(lock, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4);
        assertTrue(lock.isFinishing());
        assertTrue(UserPrefs.getString("lock_password", "").isEmpty());
    }
}
