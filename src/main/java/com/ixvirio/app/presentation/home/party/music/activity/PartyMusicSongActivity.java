/*
 * Shows the party song screen layout and sets a light status bar with dark text through both
 * StatusBarHelper and ImmersionBar, with the Flyme status bar font colour set to black; it holds
 * no other logic.
 */
package com.ixvirio.app.presentation.home.party.music.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;

public class PartyMusicSongActivity extends LoveBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_music_song);
        StatusBarHelper.setStatusBarLightMode(this);

        // ImmersionBar runs after StatusBarHelper, so its status bar settings are applied last.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }
}
