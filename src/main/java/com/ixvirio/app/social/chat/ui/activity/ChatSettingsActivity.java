/*
 * Backs the chat settings screen for one contact, whose user id comes from the router station in
 * the launching intent. Each resume reloads the contact from the injected friend repository and
 * updates the block and pin switches, the displayed name and the add or remove friend button. The
 * switches, the clear-history dialog and the follow presenter report changes by posting
 * DeleteMsgEvent calls on the event bus. The rename screen's result and the history-clear flag are
 * kept in fields, and back() returns them to the caller as the activity result.
 */
package com.ixvirio.app.social.chat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.social.ChatSettingsActivityStation;
import com.dorrotro.common.router.social.ModifyNickNameStation;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.dialog.PartyReportDialog;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.presenter.SocialFriendPresenter;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.social.repository.entity.AddFriAlertEntity;
import com.ixvirio.app.social.view.SocialFriendView;
import com.ixvirio.app.social.view.dialog.HackDialog;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatSettingsActivity extends LoveTitleBarActivity implements SocialFriendView {

    private RelativeLayout mReport;
    private RelativeLayout mReName;
    private RelativeLayout mReClear;
    private RelativeLayout mReInfo;
    private TextView mTvLove;
    private TextView mTvName;

    /**
     * Set from the router station in onCreate; it stays 0 when the intent carries no station, and
     * onResume then queries for id 0.
     */
    private long mUserId;
    private boolean isFollow;
    private boolean beFollow;

    private Switch mReTop;
    private SocialFriendPresenter friendPresenter;
    private WCChatRepository mRepository;

    /**
     * Remark returned by the rename screen; while non-empty it takes priority over the contact
     * data onResume loads, so a fresh rename is not overwritten.
     */
    private String mNickName;
    private TopBarLayout tl_topbar;
    private String mName;
    private String mRemark;
    private String mGroupId;
    // true while the block switch reflects the state loaded from the contact
    private boolean isCheckBlack;
    private Switch mReHack;
    private ShapedImageView mImageView;
    /**
     * Set once the user confirms clearing history; back() returns it under "isClear".
     */
    private boolean isClearMsg;
    // true while the block switch is unchecked after the block dialog is cancelled
    private boolean mSkipHackUncheck;
    private Subscription mContactSubscription;

    @Inject
    WCFriendDataRepository mWCFriendDataRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_chat_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tl_topbar = findViewById(R.id.tl_topbar);
        mReport = findViewById(R.id.re_report);
        mTvLove = findViewById(R.id.tv_love);
        mReName = findViewById(R.id.re_name);
        mReTop = findViewById(R.id.switch_top);
        mReClear = findViewById(R.id.re_clear);
        mReHack = findViewById(R.id.switch_hack);
        mReInfo = findViewById(R.id.re_info);
        mTvName = findViewById(R.id.tv_name);
        mImageView = findViewById(R.id.img_avator);
        tl_topbar.setTitle("聊天设置").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mReport.setOnClickListener(this);
        mReClear.setOnClickListener(this);
        mReName.setOnClickListener(this);
        mReInfo.setOnClickListener(this);
        mTvLove.setOnClickListener(this);

        // CompoundButton fires this only when the checked state actually changes, so it runs on
        // user toggles and also when onResume loads a pin state that differs from the current one.
        mReTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.postMain(DeleteMsgEvent.class).onTopMsg(mGroupId, isChecked);
            }
        });

        // The block switch has three paths: a user check opens the block confirmation dialog, a
        // check made by onResume is ignored through isCheckBlack, and an uncheck sends a
        // block-remove request unless mSkipHackUncheck marks it as the dialog's own revert.
        mReHack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!isCheckBlack) {
                        initHackDialog(false);
                    }
                } else {
                    if (mSkipHackUncheck) {
                        return;
                    }
                    // Clearing the flag means a later check by the user opens the confirmation
                    // dialog again instead of being taken for a loaded state.
                    isCheckBlack = false;
                    mRepository.postBlockRemove(mUserId, new DefaultSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            EventBus.postMain(DeleteMsgEvent.class).onBlcokContact(mUserId, false);
                        }
                    });
                }
            }
        });

        // The listeners above read mRepository only when they fire, so creating it here, after
        // they are attached, still works.
        if (mRepository == null) {
            mRepository = new WCChatRepository(new WCChatRemoteDataSource(new WCChatApi()));
        }
        ChatSettingsActivityStation station = Router.Social.getChatSettingsActivityStation(getIntent());

        if (station != null) {

            mImageView.setTag(station.getUserAvatar());

            GlideApp.with(mImageView.getContext())
                    .load(new GlideUriBuilder(station.getUserAvatar()).build())
                    .error(R.drawable.avatar_loading)
                    .placeholder(R.drawable.avatar_loading)
                    .into(mImageView);

            mUserId = station.getUserId();
        }

        // The presenter calls back into doFollowActionSuccess and doFollowActionErr on this
        // activity.
        friendPresenter = new SocialFriendPresenter();
        friendPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The contact is queried on the io scheduler and delivered on the main thread; the
        // subscription is kept so onPause can cancel it, and each resume queries again, so the
        // screen is refreshed after returning from the rename screen.
        mContactSubscription = mWCFriendDataRepository.getFriendByUserId(mUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<WCContactModel>() {
                    @Override
                    public void onNext(WCContactModel wcContactModel) {
                        super.onNext(wcContactModel);
                        mGroupId = wcContactModel.getGroupId();
                        isFollow = wcContactModel.isFollow();
                        beFollow = wcContactModel.isBeFollow();
                        // Assigned before setChecked so the switch listener sees true and does not
                        // open the block dialog for a contact that is already blocked.
                        isCheckBlack = wcContactModel.isBlock();
                        mReHack.setChecked(wcContactModel.isBlock());
                        mReTop.setChecked(wcContactModel.isTop());
                        // Without a pending rename, a followed contact shows its remark, falling
                        // back to the name: remark "Amy" and name "A1" shows "Amy", an empty
                        // remark shows "A1"; a contact that is not followed always shows the name.
                        if (StringUtils.isEmpty(mNickName)) {
                            if (isFollow) {
                                mTvName.setText(StringUtils.isEmpty(wcContactModel.getRemark()) ? wcContactModel.getName() : wcContactModel.getRemark());
                            } else {
                                mTvName.setText(wcContactModel.getName());
                            }

                        }
                        mName = wcContactModel.getName();
                        mRemark = wcContactModel.getRemark();
                        updateLoveView();
                        // Renaming is only offered for followed contacts.
                        mReName.setVisibility(isFollow ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops the contact callback from touching views while the activity is
        // paused; onResume starts a new query.
        if (mContactSubscription != null) {
            mContactSubscription.unsubscribe();
            mContactSubscription = null;
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the Dagger component and injects mWCFriendDataRepository, which onResume
        // dereferences.
        DaggerWCChatActivityComponet.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(super.getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Views are told apart by identity against the fields assigned in onCreate.
        if (v == mReport) {
            PartyReportDialog.showDialog(this, mUserId, 1);
        } else if (v == mTvLove) {
            updateLove();
        } else if (v == mReName) {
            ModifyNickNameStation station = Router.Social.createModifyNickNameStation();
            if (!StringUtils.isEmpty(mRemark)) {
                station.getExtraParamBundle().putString(("arg_nick_name"), (
                        mRemark));
            }
            // Request code 0x201 is the one onActivityResult checks for.
            station.setUserId(mUserId).setFrom(ChatSettingsActivity.class.getName()).startForResult(this, 0x201);
        } else if (v == mReClear) {
            initHackDialog(true);
        } else if (v == mReInfo) {
            // Repeated taps in quick succession are dropped; the event takes an int, so the long
            // user id is narrowed.
            if (PartyCommon.isFastClick()) {
                return;
            }
            EventBus.postMain(UserInfoDialogEvent.class).showNotOnRoom((int) mUserId);
        }
    }

    /**
     * The third argument is 2 while following and 1 otherwise; doFollowActionSuccess treats an
     * action of 2 as a removal and any other value as an add.
     */
    private void updateLove() {
        if (isFollow) {
            friendPresenter.doFollowAction(1, mUserId, 2, "");

        } else {
            friendPresenter.doFollowAction(1, mUserId, 1, "");
        }
    }

    /**
     * Styles the button as remove when following and as add otherwise.
     */
    private void updateLoveView() {
        if (isFollow) {
            mTvLove.setText("删除好友");
            mTvLove.setTextColor(Color.parseColor("#F95051"));
            mTvLove.setBackground(getResources().getDrawable(R.drawable.social_bg_report_content_bt_normal));
        } else {
            mTvLove.setText("添加好友");
            mTvLove.setTextColor(Color.parseColor("#FFFFFF"));
            mTvLove.setBackground(getResources().getDrawable(R.drawable.social_bg_report_content_bt));
        }
    }

    private void initDialog(String msg) {
        TipDialogTools.showOk(this, msg);
    }

    /**
     * One dialog serves both cases: isClear true confirms clearing the chat history, false
     * confirms blocking; the flag handed back to the callbacks tells which.
     */
    private void initHackDialog(final boolean isClear) {
        HackDialog dialog = new HackDialog(this);
        dialog.setClear(isClear);
        dialog.setOnDialogClickListener(new HackDialog.onDialogClickListener() {
            @Override
            public void onSureClick(boolean clear) {
                // Clearing is only posted as an event; isClearMsg records it so the caller learns
                // of it through back().
                if (clear) {
                    isClearMsg = true;
                    EventBus.postMain(DeleteMsgEvent.class).onDeleteMsgNoConatct(mGroupId);
                } else {
                    // The toast and block event follow only a successful request; isCheckBlack is
                    // left unchanged, so a later uncheck still sends a remove.
                    mRepository.postBlockDo(mUserId, new DefaultSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            TipsToastTools.showToast("已加入黑名单 ");
                            EventBus.postMain(DeleteMsgEvent.class).onBlcokContact(mUserId, true);
                        }
                    });
                }

            }

            @Override
            public void onCancleClick(boolean clear) {
                // Cancelling the block dialog unchecks the switch. mSkipHackUncheck keeps the
                // switch listener from sending a block-remove request.
                if (!clear) {
                    mSkipHackUncheck = true;
                    mReHack.setChecked(false);
                    mSkipHackUncheck = false;
                }

            }
        });

        new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true).asCustom(dialog).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty returned remark resets both name fields and shows the contact name; a non-empty
        // one is shown and stored in mNickName so the next onResume keeps it.
        if (resultCode == RESULT_OK && requestCode == 0x201) {
            if (data != null) {
                if (StringUtils.isEmpty(data.getStringExtra("remark"))) {
                    mNickName = "";
                    mRemark = "";
                    mTvName.setText(mName);
                } else {
                    mNickName = data.getStringExtra("remark");
                    mTvName.setText(mNickName);
                }
            }
        }
    }

    @Override
    public void back() {
        // The current title text is returned as "nickName", whether it came from the contact, the
        // remark or the rename screen.
        Intent intent = new Intent();
        intent.putExtra("nickName", mTvName.getText().toString());
        intent.putExtra("isClear", isClearMsg);
        setResult(RESULT_OK, intent);
        super.back();
    }

    @Override
    public void doFollowActionSuccess(int action) {
        // Action 2 means the friend was removed: the name falls back to the plain name and
        // renaming is hidden; any other action shows the remark if one exists and reveals
        // renaming.
        if (action == 2) {
            isFollow = false;
            updateLoveView();
            initDialog("成功删除好友");
            mTvName.setText(mName);
            mReName.setVisibility(isFollow ? View.VISIBLE : View.GONE);
        } else {
            isFollow = true;
            updateLoveView();
            initDialog("添加成功");
            mTvName.setText(StringUtils.isEmpty(mRemark) ? mName : mRemark);
            mReName.setVisibility(isFollow ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void doFollowActionErr(int action, Throwable e) {
        // Failures for both add and remove are passed to the shared request error handler.
        PartyCommon.commonRequestErr(ChatSettingsActivity.this, true, 0, e);
    }

    @Override
    public void showAddFriAlert(AddFriAlertEntity data) {

    }
}
