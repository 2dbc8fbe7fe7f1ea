package com.dorrotro.feature.account;

import android.app.Activity;
import android.os.Looper;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** Each account screen that the router names opens on its station and shows its page. */
    @Test
    public void eachAccountScreenOpensByItsStation() throws Exception {
        BaseStation[] stations = {
                Router.Account.createAccountStation().setAction("login"),
                Router.Account.createCheckPasswdStation(),
                Router.Account.createResetPasswdStation(),
                Router.Account.createUpdateNicknameStation(),
                Router.Account.createResetByEmailStation(),
                Router.Account.createLogoffStation(),
        };
        for (BaseStation station : stations) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(station.getActivityClassName());
            Activity screen = Robolectric.buildActivity(type, station.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(type.getName(), screen.isFinishing());
            assertTrue(type.getName(), screen.getWindow().getDecorView().isShown());
        }
    }
}
