package com.ixvirio.app.classes.lock;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lock screen opens only with the stored four digits.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private static void type(LockScreenActivity lock, int... keys) {
        for (int key : keys) {
            lock.findViewById(key).performClick();
        }
    }

    /** Wrong digits clear the entry and keep the lock; the stored ones close it. */
    @Test
    public void opensOnlyWithItsCode() {
        UserConfig.setStringWithEncypt("lock_password_v2", "1234");
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        type(lock, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5);
        assertFalse(lock.isFinishing());
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.btn_del).getVisibility());
        type(lock, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4);
        assertTrue(lock.isFinishing());
    }
}
