/*
 * Displays a static screen whose content comes entirely from the profile-rule layout.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.singleton.home.R;

public class ProfileRuleActivity extends SingleBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_profile_rule;
    }

}
