/*
 * Collects a nickname and a sex choice and passes them to the injected presenter to register a
 * forum profile. onClick sends the save button to register and the sex field to a reusable wheel
 * dialog. That dialog only records an index; register checks the nickname and that index before
 * calling the presenter. renderProfile is the success callback: it shows a tip and closes the
 * screen with RESULT_OK. The loading callbacks map to the base class block loader.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumUserInfoModel;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.view.ForumProfileView;
import com.ixvirio.app.feature.forum.view.adapter.SexWheelAdapter;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.ui.dialog.WheelViewDialog;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ForumRegisterActivity extends ForumBaseActivity implements ForumProfileView, View.OnClickListener {

    @Inject
    protected ForumProfilePresenter mPresenter;
    private CleanableEditText mCetNickname;
    private TextView mTvSex;
    private Button mBtnSave;
    private Button mLeftBtn;
    /**
     * Index into mGenderStrs confirmed on the wheel; -1 means no sex chosen yet, which register()
     * rejects.
     */
    private int mSelectIndex = -1;
    /**
     * Index the wheel last settled on after a scroll; -1 means the wheel has not been scrolled.
     */
    private int mWheelIndex = -1;
    /**
     * Wheel labels built in init: index 0 comes from R.string.male and index 1 from
     * R.string.female. register turns these indexes into the sex codes sent to the presenter.
     */
    private String[] mGenderStrs;
    /**
     * Created on first use and then reused, so mWheelIndex keeps its value from one showing to the
     * next.
     */
    private WheelViewDialog mSelectorSexDialog;
    private ForumActivityComponent mForumActivityComponent;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init dereferences mPresenter, so injection must already have filled it by the time this
        // runs.
        init();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Drops the base class left items so the cancel text button replaces them.
        topBarLayout.removeAllLeftViews();
        // Both branches add the same cancel button under the back item id. Only the text colour
        // differs: black on the default skin, white on any other skin.
        if (SkinManager.getInstance().isDefaultSkin()) {
            mLeftBtn = topBarLayout.addLeftTextButton(R.string.cancel, R.id.ui_topbar_item_left_back);
            mLeftBtn.setTextColor(Color.BLACK);
        } else {
            mLeftBtn = topBarLayout.addLeftTextButton(R.string.cancel, R.id.ui_topbar_item_left_back);
            mLeftBtn.setTextColor(Color.WHITE);
        }
        mLeftBtn.setOnClickListener(customClickListener);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds a component from the activity module, the application component and a fresh
        // ForumActivityModule, then injects this activity, which sets mPresenter.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(this.getActivityModule())
                .applicationComponent(this.getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_save == id) {
            register();
        } else if (R.id.tv_sex == id) {
            showSexSelectorDialog();
        } else {
            // Any other id, such as the cancel button's back id, falls through to the base class
            // handler.
            super.onClick(v);
        }
    }

    private void init() {
        mPresenter.setView(this);
        mGenderStrs = new String[]{getResources().getString(R.string.male), getResources().getString(R.string.female)};
        mCetNickname = findViewById(R.id.cet_nickname);
        mTvSex = findViewById(R.id.tv_sex);
        mBtnSave = findViewById(R.id.btn_save);
        mTvSex.setOnClickListener(customClickListener);
        mBtnSave.setOnClickListener(customClickListener);
    }

    private void showSexSelectorDialog() {
        if (null == mSelectorSexDialog) {
            mSelectorSexDialog = new WheelViewDialog(this);
            mSelectorSexDialog.setWheelView(new SexWheelAdapter(this, mGenderStrs), new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // A finished scroll only records the wheel position; the confirm button takes
                    // it as the choice, with a fallback when no scroll happened.
                    mWheelIndex = wheel.getCurrentItem();
                }
            });
            mSelectorSexDialog.setCancelButton(v -> {
                // Cancel clears the confirmed choice, so save is rejected with the sex error until
                // confirm is pressed again.
                mSelectIndex = -1;
                mSelectorSexDialog.dismiss();
            });
            mSelectorSexDialog.setConfirmButton(v -> {
                // With no scroll yet, mWheelIndex is still -1, so the item the wheel currently
                // shows is taken; otherwise the last settled position is used. Example: open the
                // dialog and confirm at once while the first entry shows, and the index is 0.
                if (-1 == mWheelIndex) {
                    mWheelIndex = mSelectorSexDialog.getWheelViewCurrentItem();
                }
                mSelectIndex = mWheelIndex;
                mTvSex.setText(mGenderStrs[mSelectIndex]);
                mSelectorSexDialog.dismiss();
            });
        }
        mSelectorSexDialog.show();
    }


    private void register() {
        // Trimming keeps leading and trailing spaces from counting toward the length or failing
        // the pattern.
        String nickName = mCetNickname.getText().toString().trim();
        if (!verifyNickName(nickName)) {
            return;
        }
        if (-1 == mSelectIndex) {
            TipDialogTools.showError(ForumRegisterActivity.this, R.string.forum_register_error_selector_sex, 1500);
        } else {
            // Index 0 (the first wheel label) is sent as 1 and index 1 as 0. Example: picking the
            // second entry calls register(nickName, 0).
            int sex = (0 == mSelectIndex) ? 1 : 0;
            mPresenter.register(nickName, sex);
        }

    }

    /**
     * The checks run in order and stop at the first failure, each showing its own error tip:
     * empty, shorter than 2 characters, digits only, then characters outside the allowed set.
     * Example: "12345" passes the length check but fails the digits check; "ab c" fails only the
     * pattern, because of the space.
     */
    private boolean verifyNickName(String nickName) {
        if (0 == nickName.length()) {
            TipDialogTools.showError(ForumRegisterActivity.this, R.string.forum_register_error_nickName_empty, 1500);
            return false;
        }
        if (nickName.length() < 2) {
            TipDialogTools.showError(ForumRegisterActivity.this, R.string.forum_register_error_nickName_length_less_2, 1500);
            return false;
        }
        if (TextUtils.isDigitsOnly(nickName)) {
            TipDialogTools.showError(ForumRegisterActivity.this, R.string.forum_register_error_nickName_all_number, 1500);
            return false;
        }
        if (!checkUserName(nickName)) {
            TipDialogTools.showError(ForumRegisterActivity.this, R.string.forum_register_error_nickName_not_allow, 1500);
            return false;
        }
        return true;
    }

    /**
     * 只能包含中英文字符、数字、"_"
     *
     * @param content 不能为null
     */
    private boolean checkUserName(String content) {
        // Anchored pattern: one or more ASCII letters, digits, underscores or characters in U+4E00
        // to U+9FA5. Any other character, including a space, makes matches() return false. The
        // pattern is compiled again on every call.
        String eL = "^[a-zA-Z0-9_\u4e00-\u9fa5]+$";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(content);
        return m.matches();

    }

    @Override
    public void renderProfile(ForumUserInfoModel model) {
        TipDialogTools.showOk(ForumRegisterActivity.this, R.string.forum_register_success, 1500, dialog -> {
            // The result is set to RESULT_OK before back(), so the caller can see that
            // registration succeeded.
            setResult(RESULT_OK);
            back();
        });
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return null;
    }
}
