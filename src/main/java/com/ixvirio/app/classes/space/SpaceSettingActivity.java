/*
 * Lets the user edit the two nicknames and the privacy setting of a space taken from the "data"
 * extra or from preferences. The text watchers, focus listeners and save listener are separate
 * classes in this package, and they call back through the static helpers. The open and closed rows
 * call updatePrivacyState, which switches the flag icons and the description and writes the
 * private flag onto the space field. That field therefore holds the user's edits on this screen.
 */
package com.ixvirio.app.classes.space;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.Dialogs.CommonDialog;
import com.ixvirio.app.widget.TopBarView;

public class SpaceSettingActivity extends BaseActivity {

    static int maxNameLength = 6;
    private TopBarView topBar;
    EditText nicknameMaleEdit;
    EditText nicknameFemaleEdit;
    private RelativeLayout openLayout;
    private ImageView openFlag;
    private RelativeLayout closeLayout;
    private ImageView closeFlag;
    private TextView descriptionText;

    Space space;

    /**
     * Both watchers are created during field initialization, before onCreate runs, and each holds
     * this activity.
     */
    TextWatcher maleNameWatcher = new MaleNameWatcher(this);

    TextWatcher femaleNameWatcher = new FemaleNameWatcher(this);

    // Called from the listener classes of this package.
    static long nameLengthOf(SpaceSettingActivity activity, CharSequence sequence) {
        return activity.getNameLength(sequence);
    }

    static void showMessageDialogOn(SpaceSettingActivity activity, int messageCode) {
        activity.showMessageDialog(messageCode);
    }

    static void updatePrivacyStateOf(SpaceSettingActivity activity, Boolean open) {
        activity.updatePrivacyState(open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_setting);
        String jsonData = getIntent().getStringExtra("data");
        if (jsonData != null) {
            space = new Space(jsonData);
        } else {
            space = Space.loadFromPref();
        }

        // The space is marked as owned whatever its source.
        space.setIsOwner(true);

        initViews();
        initListeners();
    }

    private void initViews() {
        topBar = findViewById(R.id.spaceSettingTopbar);
        nicknameMaleEdit = findViewById(R.id.spaceSettingNameM);
        nicknameFemaleEdit = findViewById(R.id.spaceSettingNameF);
        openLayout = findViewById(R.id.spaceSettingOpen);
        openFlag = findViewById(R.id.spaceSettingOpenFlag);
        closeLayout = findViewById(R.id.spaceSettingClose);
        closeFlag = findViewById(R.id.spaceSettingCloseFlag);
        descriptionText = findViewById(R.id.spaceSettingDescription);

        // A private space starts with the closed row selected; any other space starts with the
        // open row selected.
        if (space.IsPrivate()) {
            updatePrivacyState(false);
        } else {
            updatePrivacyState(true);
        }

        nicknameMaleEdit.setText(space.getNicknameM());
        nicknameFemaleEdit.setText(space.getNicknameF());

        // The watchers are attached after setText, so filling in the current nicknames does not
        // trigger them.
        nicknameMaleEdit.addTextChangedListener(maleNameWatcher);
        nicknameFemaleEdit.addTextChangedListener(femaleNameWatcher);

        nicknameFemaleEdit.setOnFocusChangeListener(new FemaleNicknameFocusListener(this));


        nicknameMaleEdit.setOnFocusChangeListener(new MaleNicknameFocusListener(this));
    }

    private void initListeners() {
        topBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });

        topBar.setRightButtonRes(R.drawable.topbar_right_btn_bg, R.string.space_setting_save);
        topBar.setRightClickListener(new SaveClickListener(this));

        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrivacyState(true);
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePrivacyState(false);
            }
        });
    }

    private void showMessageDialog(int messageCode) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(messageCode);
        dialog.setPositiveButton(R.string.ok, new MessageDialogOkListener(this, dialog));
        dialog.show();
    }

    /**
     * The Boolean is unboxed, so callers must not pass null.
     */
    private void updatePrivacyState(Boolean open) {
        if (open) {
            openFlag.setVisibility(View.VISIBLE);
            closeFlag.setVisibility(View.INVISIBLE);
            descriptionText.setText(R.string.space_setting_description_open);
            space.setIsPrivate(false);
        } else {
            openFlag.setVisibility(View.INVISIBLE);
            closeFlag.setVisibility(View.VISIBLE);
            descriptionText.setText(R.string.space_setting_description_close);
            space.setIsPrivate(true);
        }
    }

    // ASCII characters count as half a character, all others as one.
    private long getNameLength(CharSequence cs) {
        double num = 0;

        for (int i = 0; i < cs.length(); i++) {
            char tmpChar = cs.charAt(i);

            // Code points 1 to 126 count as half a character. Char 0 and 127 and above count as a
            // full one. The total is rounded half up: "a" gives 0.5, which rounds to 1; "ab" gives
            // 1; "abc" gives 1.5, which rounds to 2; and two non-ASCII characters plus one ASCII
            // letter give 2.5, which rounds to 3.
            if (tmpChar > 0 && tmpChar < 127) {
                num += 0.5;
            } else {
                num++;
            }
        }

        return Math.round(num);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity with the slide animation and still passes the event
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
