/*
 * Abstract activity base that sets a subclass-chosen layout in onCreate and then wires its title
 * bar. The left icon and text and the title are read from baseStation. Both the left button and
 * the hardware back key route to back. back records the requested exit animation type, closes the
 * soft keyboard and finishes the activity.
 */
package com.ixvirio.app.common.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ixvirio.app.common.R;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.utils.extras.KeyboardUtils;

import javax.inject.Inject;

/**
 * Title bar activity built on LightBaseActivity, using grey back and close icons.
 */
public abstract class LightTitleBarActivity extends LightBaseActivity {

    @Inject
    protected UserConfigRepository mUserConfigRepository;
    protected TitleBarView mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Must follow setContentView, because the title bar is looked up by id in the layout just
        // set.
        initTitleBar();
    }

    public void back(int backAnimType) {
        // Stored before finish so that whatever reads backAnimType during the exit sees the
        // requested type.
        this.backAnimType = backAnimType;
        KeyboardUtils.closeSoftKeyboard(this);
        finish();
    }

    public void back() {
        // Reuses the current backAnimType, so the exit animation stays whatever was last set.
        back(backAnimType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the superclass back handling does not run and the
        // keyboard close in back still applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract int getContentLayout();

    protected void initTitleBar() {
        mTitleBar = findViewById(R.id.titleBar);
        // Layouts without a titleBar view skip all title bar setup, including the click listener.
        if (mTitleBar != null) {
            String leftText = baseStation.getLeftButtonText();
            // Types 1 and 2 both get the grey back icon and type 3 gets the grey close icon; any
            // other value leaves the left side unchanged.
            switch (baseStation.getLeftButtonType()) {
                case 1:
                    Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back_grey);
                    mTitleBar.setLeft(backDrawable, leftText);
                    break;

                case 2:
                    Drawable backGreyDrawable = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back_grey);
                    mTitleBar.setLeft(backGreyDrawable, leftText);
                    break;

                case 3:
                    Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_title_bar_icon_close_grey);
                    mTitleBar.setLeft(closeDrawable, leftText);
                    break;
            }
            // A null or empty title keeps whatever title the view already shows.
            if (!TextUtils.isEmpty(baseStation.getTitle())) {
                mTitleBar.setTitle(baseStation.getTitle());
            }
            mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
    }
}
