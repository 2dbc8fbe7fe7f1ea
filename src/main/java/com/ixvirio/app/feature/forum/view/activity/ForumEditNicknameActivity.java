/*
 * Screen for editing the forum nickname: it reads the current nickname from the launch intent,
 * prefills the text field and adds a save button to the title bar. Saving trims the text, runs it
 * through a chain of checks and, if all of them pass, asks ForumProfilePresenter to update the
 * profile. The presenter answers through the ForumProfileView methods: showLoading and hideLoading
 * drive the blocking loader, and renderProfile returns RESULT_OK and closes the screen. init calls
 * mPresenter.setView, so the presenter must already be injected when init runs.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumEditNicknameStation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumUserInfoModel;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.view.ForumProfileView;
import com.ixvirio.app.feature.skinlib.SkinManager;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class ForumEditNicknameActivity extends ForumBaseActivity implements ForumProfileView {
    private ForumActivityComponent mForumActivityComponent;
    @Inject
    protected ForumProfilePresenter mPresenter;
    private CleanableEditText mCetNickname;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_edit_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Builds a new component for this activity from the activity module, the application
        // component and a fresh ForumActivityModule, then injects mPresenter.
        this.mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();

        this.mForumActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        Button button = topBarLayout.addRightTextButton(R.string.save, R.id.ui_topbar_item_rgiht);
        button.setOnClickListener(view -> updateNickname());
        // The save text colour follows the skin: black on the default skin, white on any other.
        if (SkinManager.getInstance().isDefaultSkin()) {
            button.setTextColor(Color.BLACK);
        } else {
            button.setTextColor(Color.WHITE);
        }
    }

    private void init() {
        mCetNickname = findViewById(R.id.cet_nickname);

        ForumEditNicknameStation station = Router.Forum.getForumEditNicknameStation(getIntent());
        // The view is registered before the user can tap save, so the update result reaches
        // renderProfile and the loading callbacks.
        mPresenter.setView(this);
        String nickName = station.getNickName();
        mCetNickname.setText(nickName);
    }

    @Override
    public void renderProfile(ForumUserInfoModel forumUserInfoModel) {
        // RESULT_OK lets the launcher refresh; ForumEditUserInfoActivity re-reads the profile in
        // onActivityResult when it sees this code.
        setResult(Activity.RESULT_OK);
        back();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();

    }

    private void updateNickname() {
        // Trimming first means "  ab  " is judged as "ab", length 2, which passes both length
        // checks.
        String nickname = mCetNickname.getFormatText().trim();

        // Checks run in this order and only the first failure is shown, each tip for 1500 ms: for
        // "12345" the length checks pass at 5 chars, then isDigitsOnly is true, so the all-number
        // tip appears.
        if (StringUtils.isEmpty(nickname)) {
            TipDialogTools.showError(this, R.string.forum_register_error_nickName_empty, 1500);
        } else if (nickname.length() < 2) {
            TipDialogTools.showError(this, R.string.forum_register_error_nickName_length_less_2, 1500);
        } else if (nickname.length() > 12) {
            TipDialogTools.showError(this, R.string.forum_register_error_nickName_length_more_12, 1500);
        } else if (TextUtils.isDigitsOnly(nickname)) {
            TipDialogTools.showError(this, R.string.forum_register_error_nickName_all_number, 1500);
        } else if (!checkUserName(nickname)) {
            TipDialogTools.showError(this, R.string.forum_register_error_nickName_not_allow, 1500);
        } else {
            // Only the nickname is sent, with -1 as the second argument; the gender edit in
            // ForumEditUserInfoActivity makes the mirror call update(null, gender).
            mPresenter.update(nickname, -1);
        }
    }

    private boolean checkUserName(String name) {
        // Allows ASCII letters, digits, underscore and characters from U+4E00 to U+9FA5; each of
        // these is one Java char, so the length limits above count every allowed character as one.
        // The pattern is compiled again on every call.
        String regex = "^[a-zA-Z0-9_\u4E00-\u9FA5]+$";
        Pattern p = Pattern.compile(regex);
        return p.matcher(name).matches();
    }
}
