/*
 * Wraps a platform Switch between two labels and passes its check changes to one listener stored
 * in a field. Replacing or clearing that field changes who is notified without touching the inner
 * Switch. While this view is disabled, setChecked always turns the switch on.
 */
package com.ixvirio.app.presentation.home.party.music.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvirio.app.R;

public class PartySongSwitchView extends FrameLayout {


    private Switch mSongSwitch;
    private TextView mSongOriginal;
    private TextView mSongAccompany;

    /**
     * The single current receiver of check changes; null means changes are ignored.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public PartySongSwitchView(Context context) {
        this(context, null);
    }

    public PartySongSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartySongSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(context, R.layout.party_music_ktv_view_song_switch, this);
        mSongSwitch = view.findViewById(R.id.view_song_switch);
        mSongOriginal = view.findViewById(R.id.view_song_original);
        mSongAccompany = view.findViewById(R.id.view_song_accompany);

        // The inner Switch keeps this relay for its whole life and reads the field at each change,
        // so a listener set later still receives events.
        mSongSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // A disabled view ignores the requested value and always turns the switch on.
        if (!isEnabled()) {
            checked = true;
        }
        mSongSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSongSwitch.isChecked();
    }

    /**
     * Passing null stops notifications; the inner Switch's state still changes.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }
}
