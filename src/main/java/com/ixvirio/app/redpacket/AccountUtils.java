/*
 * Reads the current user synchronously through the activity's component and reports whether that
 * user has a password set.
 */
package com.ixvirio.app.redpacket;

import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.User;

public class AccountUtils {
    public static boolean passwordExist(BaseActivity context) {
        User mUser = context.getComponent().userRepository().syncUser();
        return mUser.isPasswordExist();
    }
}
