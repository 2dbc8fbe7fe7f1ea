/*
 * Personal settings screen showing the signed-in user's avatar, nickname, username, gender and
 * charm value, plus the partner's avatar when AccountManager reports a partner, all read from
 * AccountManager. Rows open the avatar preview, the nickname editor or the partner settings,
 * change gender through the server, or copy the username. updateUserInfo redraws every field. It
 * runs at creation, after a gender change and on each account update event; the activity registers
 * for these with the EventBus in onCreate and unregisters in onDestroy. On every resume, an
 * account with no phone number is sent to the phone flow and this screen closes.
 */
package com.ixvirio.app.classes.settings.account;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;

import rx.Subscriber;

/**
 * 设置-个人中心
 */
public class SettingPersonalActivity extends LoveTitleBarActivity implements AccountUpdateEvent {

    private ImageView imgViewIcon = null;
    private TextView tvName = null;

    private View layoutUsername = null;
    private TextView tvUserName = null;

    private ImageView imageViewCharmExplain = null;
    private TextView tvUserCharm = null;

    /**
     * Built on the first gender tap and reused for later taps.
     */
    private BottomSheet genderDialog = null;
    /**
     * Created by updateGender the first time it sends a request.
     */
    private AccountApi accountApi = null;
    /**
     * Created by bindPhone; onKeyDown checks it so that keys are consumed while it is showing.
     */
    private ConfirmDialog bindPhoneDialog = null;
    private View rlGender;
    private TextView tvGender;
    /**
     * Origin tag from the router station; the value from_home_main_fragment swaps the back button
     * for a close button.
     */
    private String from;
    private ImageView ivLoverAvatar;
    private RelativeLayout rlLover;
    private RelativeLayout rlCharm;
    private View vLoverOne;
    private View vLoverTwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // from must be read before initViews, which uses it to choose the title bar buttons, and
        // updateUserInfo needs the views that initViews finds.
        from = baseStation.getFrom();
        initViews();
        bindListener();
        updateUserInfo();
        EventBus.register(this);
    }

    private void initViews() {
        TopBarLayout topBarLayout = findViewById(R.id.tl_topbar);
        rlGender = findViewById(R.id.rl_gender);
        tvGender = findViewById(R.id.tv_gender);
        imgViewIcon = findViewById(R.id.imageView_headico);
        tvName = findViewById(R.id.textViewName);

        layoutUsername = findViewById(R.id.layoutUsername);
        tvUserName = findViewById(R.id.tv_username);

        if ("from_home_main_fragment".equals(from)) {
            topBarLayout.removeAllLeftViews();
            if (SkinManager.getInstance().isDefaultSkin()) {
                topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            } else {
                topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            }

            // Inherited field, set to 1 only on the home-fragment entry path.
            backAnimType = 1;
        }

        rlCharm = findViewById(R.id.layoutUserCharm);
        // Visibility of the charm row follows the open_charm_show app preference and is hidden
        // when that preference is absent.
        boolean isOpenCharmShow = SPTools.getAppSP().getBoolean("open_charm_show", false);
        rlCharm.setVisibility(isOpenCharmShow ? View.VISIBLE : View.GONE);

        imageViewCharmExplain = findViewById(R.id.iv_charmExplain);
        tvUserCharm = findViewById(R.id.tv_userCharm);
        ivLoverAvatar = findViewById(R.id.iv_lover_avatar);
        rlLover = findViewById(R.id.rl_lover);

        vLoverOne = findViewById(R.id.v_lover_one);
        vLoverTwo = findViewById(R.id.v_lover_two);
    }

    public void bindListener() {
        findViewById(R.id.layoutAvatar).setOnClickListener(view -> {
            // The avatar URL is read at tap time, so the preview always receives the current
            // stored value.
            toAvatarActivity(AccountManager.getAccount().getCoupleInfo().getAvatar());
        });

        findViewById(R.id.layoutNickname).setOnClickListener(view -> {
            toUpdateNameActivity();
        });

        rlGender.setOnClickListener(view -> {
            // Male passes 1 and female passes 0 to updateGender; the sheet is built once and shown
            // again on later taps.
            if (genderDialog == null) {
                genderDialog = new BottomSheet.BottomActionSheetBuilder(this)
                        .setTitle(R.string.menses_update_sex)
                        .addAction(R.string.male, (dialog, id) -> {
                            dialog.dismiss();
                            updateGender(1);
                        })
                        .addAction(R.string.female, (dialog, id) -> {
                            dialog.dismiss();
                            updateGender(0);
                        }).build();
            }
            genderDialog.show();
        });


        imageViewCharmExplain.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // The explanation page URL comes from the user_charm_url preference. Any exception
                // while creating or starting the station is printed, and the tap then does
                // nothing.
                try {
                    Router.createStationWithUri(SPTools.getAppSP().getString("user_charm_url")).start(SettingPersonalActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rlLover.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Starts the partner settings screen from whatever activity AppUtils reports as
                // current.
                Router.Settings.createSettingTheOtherStation().start(AppUtils.currentActivity());
            }
        });

        layoutUsername.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Copies the username exactly as it is displayed.
                copyText(tvUserName.getText().toString());
            }
        });
    }

    /**
     * Sex is 1 for male and 0 for female. No request is sent when the stored value already
     * matches; for example, choosing male when sex is already 1 returns here.
     */
    private void updateGender(final int sex) {
        if (AccountManager.getAccount().getSex() == sex) {
            return;
        }

        if (accountApi == null) {
            accountApi = new AccountApi();
        }

        UserBaseEntity entity = new UserBaseEntity();
        entity.setSex(sex);
        // The local account changes only after the server accepts the update; on error, only the
        // loader is hidden and the old gender stays on screen.
        accountApi.update(entity).subscribe(new Subscriber<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                showBlockLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideBlockLoading();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Void aVoid) {
                // The account object is changed in place and saved through AccountManager.update
                // before the screen is redrawn.
                AccountManager.getAccount().setSex(sex);
                AccountManager.update(AccountManager.getAccount());
                updateUserInfo();
                hideBlockLoading();
            }
        });
    }


    private void toUpdateNameActivity() {
        Router.Account.createUpdateNicknameStation().start(this);
    }

    private void toAvatarActivity(String avatarUrl) {
        Router.Home.createSettingAvatarPreviewActivityStation().setAvatarUrl(avatarUrl).start(this);
    }

    /**
     * 刷新用户信息
     */
    private void updateUserInfo() {
        //头像的实现
        GlideApp.with(this).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl())
                .build()).defaultOptions(AccountManager.
                getAccount().getCoupleInfo().getAvatar()).into(imgViewIcon);

        //名字，性别，魅力值，kocu 别名
        String nickname = AccountManager.getAccount().getCoupleInfo().getNickname();
        // The nickname comes from the couple info, while the username below comes from the account
        // itself.
        tvName.setText(nickname);
        tvUserName.setText(AccountManager.getAccount().getUsername());

        // A sex of -1 leaves the gender text untouched; 1 shows male, and any other value,
        // including 0, shows female.
        if (-1 != AccountManager.getAccount().getSex()) {
            if (AccountManager.getAccount().getSex() == 1) {
                tvGender.setText(R.string.male);
            } else {
                tvGender.setText(R.string.female);
            }
        }

        // The numeric charm value is shown as plain decimal text.
        String userCharmString = String.valueOf(AccountManager.getAccount().getCharmVal());
        tvUserCharm.setText(userCharmString);

        //头像的实现
        if (AccountManager.hasLover()) {
            // The partner row and its two companion views are shown or hidden together, and the
            // partner avatar loads only when a partner exists.
            rlLover.setVisibility(View.VISIBLE);
            vLoverOne.setVisibility(View.VISIBLE);
            vLoverTwo.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl())
                    .build()).defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(ivLoverAvatar);
        } else {
            rlLover.setVisibility(View.GONE);
            vLoverOne.setVisibility(View.GONE);
            vLoverTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_personal_activity;
    }

    @Override
    public void onUpdate() {
        // Account updates can arrive while the activity is closing; in that case the redraw is
        // skipped.
        if (isFinishing()) return;
        updateUserInfo();
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only at creation. An account with an empty phone
        // number is routed to the account station with action phone, verify type 610 and
        // phone_status 17 in its arguments, and this screen finishes.
        if (StringUtils.isEmpty(AccountManager.getAccount().getPhone())) {
            Bundle bundle = new Bundle();
            bundle.putInt("phone_status", 17);
            Router.Account.createAccountStation()
                    .setAction("phone")
                    .setVerifyType(610)
                    .setArgs(bundle)
                    .start(SettingPersonalActivity.this);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the bind-phone dialog is showing, every key press is consumed here and never
        // reaches the activity.
        if (bindPhoneDialog != null && bindPhoneDialog.isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindPhone() {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new ConfirmDialog(SettingPersonalActivity.this);
            // Back dismisses the dialog and closes the activity. Returning true for every key
            // stops other keys from reaching the dialog.
            bindPhoneDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return true;
            });
            bindPhoneDialog.setCanceledOnTouchOutside(false);
            bindPhoneDialog.hasCancelButton();
            bindPhoneDialog.setMessage(R.string.setting_person_unbind_phone);
            bindPhoneDialog.setConfirmText(R.string.setting_person_tobind);
            bindPhoneDialog.setCancelText(R.string.back);
            // Cancel closes both the dialog and this screen. Confirm opens the phone flow with the
            // same action and verify type as onResume, but without arguments, and leaves this
            // screen open.
            bindPhoneDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    Router.Account.createAccountStation()
                            .setAction("phone")
                            .setVerifyType(610)
                            .start(SettingPersonalActivity.this);
                }
            });
        }
        bindPhoneDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so update events stop once the activity is
        // gone.
        EventBus.unregister(this);
    }

    private void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The plain-text clip replaces the current clipboard contents, and a toast confirms the
        // copy.
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
        TipsToastTools.showToast("已复制");
    }
}
