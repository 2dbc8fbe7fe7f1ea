/*
 * Profile screen that shows the forum nickname and gender, both read synchronously from
 * ForumUserRepository in updateView. Tapping the nickname row opens the nickname editor for a
 * result; tapping the gender row opens a wheel dialog whose choice is held in mGender until
 * confirm sends it to ForumProfilePresenter. Both paths end in updateView plus RESULT_OK, through
 * onActivityResult or the presenter's renderProfile callback, so this screen's own caller can tell
 * that the profile changed. A gender of 1 maps to wheel row and label index 0, and any other
 * gender maps to index 1.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumUserInfoModel;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.view.ForumProfileView;
import com.ixvirio.app.feature.forum.view.adapter.SexWheelAdapter;
import com.ixvirio.app.ui.dialog.WheelViewDialog;
import com.ixvirio.app.ui.wheelview.OnWheelScrollListener;
import com.ixvirio.app.ui.wheelview.WheelView;

import javax.inject.Inject;

public class ForumEditUserInfoActivity extends ForumBaseActivity implements ForumProfileView, View.OnClickListener {
    /**
     * Request code for the nickname editor; onActivityResult does not compare it, so any RESULT_OK
     * result triggers a refresh.
     */
    private final static int REQ_NICKNAME = 100;
    private ForumActivityComponent mForumActivityComponent;
    @Inject
    protected ForumProfilePresenter mPresenter;
    @Inject
    protected ForumUserRepository mForumUserRepository;
    private TextView mTvNickname;
    private TextView mTvSex;
    private ForumUserInfo mForumUserInfo;
    private String[] mGenderStrs;
    private WheelViewDialog mSelectorSexDialog;
    /**
     * Gender pending in the dialog: set from the stored profile by updateView, changed by wheel
     * scrolling, reset by cancel, and sent by confirm through updateSex.
     */
    private int mGender;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_edit_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        this.mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();

        this.mForumActivityComponent.inject(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.rl_nickname == id) {
            // Passes the nickname last loaded by updateView, which init runs before the rows get
            // their click listeners.
            Router.Forum.createForumEditNicknameStation()
                    .setNickName(mForumUserInfo.getNickName())
                    .startForResult(this, REQ_NICKNAME);
        } else if (R.id.rl_sex == id) {
            showSexSelectorDialog();
        } else {
            super.onClick(v);
        }
    }

    private void init() {
        mTvNickname = findViewById(R.id.tv_nickname);
        mTvSex = findViewById(R.id.tv_sex);

        mPresenter.setView(this);
        // Index 0 holds the male label and index 1 the female label; updateView and the wheel both
        // rely on these positions.
        mGenderStrs = new String[]{
                getResources().getString(R.string.male),
                getResources().getString(R.string.female)
        };

        updateView();

        findViewById(R.id.rl_nickname).setOnClickListener(this.customClickListener);
        findViewById(R.id.rl_sex).setOnClickListener(this.customClickListener);
    }

    private void updateView() {
        // Called on each refresh; the result replaces mForumUserInfo, which the nickname click and
        // the dialog's cancel read later.
        mForumUserInfo = mForumUserRepository.syncUserInfo();
        mTvNickname.setText(mForumUserInfo.getNickName());
        // Example: gender 1 picks index 0, the male label; gender 0 or -1 picks index 1, the
        // female label.
        mTvSex.setText(mGenderStrs[mForumUserInfo.getGender() == 1 ? 0 : 1]);
        mGender = mForumUserInfo.getGender();
    }

    private void showSexSelectorDialog() {
        // The dialog and its listeners are built once and reused; later opens only reset the wheel
        // position.
        if (mSelectorSexDialog == null) {
            mSelectorSexDialog = new WheelViewDialog(this);

            mSelectorSexDialog.setWheelView(new SexWheelAdapter(this, mGenderStrs),
                    new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {
                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            // Row 1 maps to gender 0 and row 0 to gender 1, the inverse of the
                            // label lookup in updateView.
                            mGender = (wheel.getCurrentItem() == 1 ? 0 : 1);
                        }
                    }
            );

            mSelectorSexDialog.setCancelButton((View v) -> {
                // Cancel drops any scrolled choice and restores the stored gender.
                mGender = mForumUserInfo.getGender();
                mSelectorSexDialog.dismiss();
            });

            mSelectorSexDialog.setConfirmButton((View v) -> {
                // mGender is still -1 when the stored gender was -1 and the wheel was not
                // scrolled, so the current wheel row is read instead.
                if (mGender == -1) {
                    mGender = (mSelectorSexDialog.getWheelViewCurrentItem() == 1 ? 0 : 1);
                }

                // Sends the gender even if it equals the stored one; labels refresh only when
                // renderProfile is called.
                updateSex();
                mSelectorSexDialog.dismiss();
            });
        }
        // The wheel opens on the row for the current gender. A cancel restores the stored gender
        // first.
        mSelectorSexDialog.setWheelViewCurrentIndex(mGender == 1 ? 0 : 1);
        mSelectorSexDialog.show();
    }

    private void updateSex() {
        this.mPresenter.update(null, mGender);
    }

    @Override
    public void renderProfile(ForumUserInfoModel forumUserInfoModel) {
        // Re-reads the repository instead of using forumUserInfoModel, so the labels show what
        // syncUserInfo returns after the update.
        updateView();
        setResult(Activity.RESULT_OK);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showError(String message) {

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes; a cancelled editor leaves both the view and this screen's
        // result unchanged.
        if (Activity.RESULT_OK == resultCode) {
            updateView();
            setResult(Activity.RESULT_OK);
        }
    }
}
