/*
 * Screen with two rows: one opens the chat background changer through Router, the other flips the
 * "Audio_mode" flag in UserConfig (default false) and shows it as a toggle icon. The icon is drawn
 * in bindListener and again in every onResume, so a value changed elsewhere shows on return.
 */
package com.ixvirio.app.classes.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.model.UserConfig;

public class SettingAppConfigActivity extends LoveTitleBarActivity {

    private ImageView audioImageView;
    private View layoutBg;
    private View layoutAudio;

    @Override
    public int getContentLayout() {
        return R.layout.settings_appconfig_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(UserConfig.getBoolean("Audio_mode", false)) {
            audioImageView.setImageResource(R.drawable.common_toggle_on);
        } else {
            audioImageView.setImageResource(R.drawable.common_toggle_off);
        }
    }

    public void bindListener() {
        layoutBg = findViewById(R.id.SettingAppConfigBg);
        layoutBg.setOnClickListener(view->{
            Router.Chat.createChangeBgStation().start(SettingAppConfigActivity.this);
        });

        layoutAudio = findViewById(R.id.SettingAppConfigAudio);
        audioImageView = findViewById(R.id.imageView_sound);
        layoutAudio.setOnClickListener(view->updateAudioMode());

        if(UserConfig.getBoolean("Audio_mode", false)) {
            audioImageView.setImageResource(R.drawable.common_toggle_on);
        } else {
            audioImageView.setImageResource(R.drawable.common_toggle_off);
        }

    }

    /**
     * Back finishes with a slide animation but is not consumed: the event still goes to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SettingAppConfigActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The icon is flipped before the new value is saved. For example, stored false shows the icon
     * on, then true is written.
     */
    private void updateAudioMode() {
        boolean statusOld = UserConfig.getBoolean("Audio_mode", false);
        if(statusOld) {
            audioImageView.setImageResource(R.drawable.common_toggle_off);
        } else {
            audioImageView.setImageResource(R.drawable.common_toggle_on);
        }
        UserConfig.setBoolean("Audio_mode", !statusOld);
    }

}
