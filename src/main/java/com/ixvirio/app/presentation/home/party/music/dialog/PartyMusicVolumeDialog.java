/*
 * Popup with two vertical sliders on a 0 to 200 scale, both set from the saved preference
 * "sp_music_volume" (60 if unset). Dragging the first slider copies its position to the second and
 * writes it back to the same key. It also posts updatePlayVolume on the main-thread event bus, so
 * handlers of PartyMusicSongEvent receive the new level.
 */
package com.ixvirio.app.presentation.home.party.music.dialog;

import android.content.Context;
import android.widget.SeekBar;

import com.lxj.xpopup.core.AttachPopupView;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.ui.component.view.VerticalSeekBar;

/**
 * 描述:欢唱派对-音量调节
 */
public class PartyMusicVolumeDialog extends AttachPopupView {

    private VerticalSeekBar seekBarVolume;
    private VerticalSeekBar seekBarVolume2;

    public PartyMusicVolumeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_music_volume;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        seekBarVolume2 = findViewById(R.id.seekBarMusicVolume2);
        seekBarVolume = findViewById(R.id.seekBarMusicVolume);
        int volume = SPTools.getAppSP().getInt("sp_music_volume", 60);

        seekBarVolume.setMax(200);
        seekBarVolume.setProgress(volume);

        seekBarVolume2.setMax(200);
        seekBarVolume2.setProgress(volume);

        // Attached after both initial setProgress calls, so loading the saved value neither
        // re-saves it nor posts a volume event.
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The second bar has no listener here, so mirroring onto it does not call back
                // into this method.
                seekBarVolume2.setProgress(progress);
                SPTools.getAppSP().put("sp_music_volume", progress);
                EventBus.postMain(PartyMusicSongEvent.class).updatePlayVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

}
