/*
 * Shows the partner's avatar, nickname, username and phone number, all read from the current
 * account's couple info. Tapping a text row copies its value to the clipboard, the avatar row
 * opens a preview, and the release row opens another settings screen. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy; between the two, each onUpdate reruns
 * initLoverInfo so account changes refresh the screen. When opened from the home main fragment,
 * the title bar's back button is replaced with a close icon.
 */
package com.ixvirio.app.classes.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.widget.ListItemViewEx;

/**
 * 设置另一半信息
 */
public class SettingTheOtherActivity extends LoveTitleBarActivity implements AccountUpdateEvent {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListener();
        initLoverInfo();
        // Registered after the first fill, so later account changes reach onUpdate.
        EventBus.register(this);
    }

    /**
     * 获取另一半信息
     */
    private void initLoverInfo() {
        // Looks up the views again and reads the account again on every call. Each setter replaces
        // the previous text or listener, so calling this from onUpdate does not add a second
        // listener.
        ImageView imageHeadIco = findViewById(R.id.imageView_headico);
        View layoutNickname = findViewById(R.id.layoutNickname);
        View layoutUsername = findViewById(R.id.layoutUsername);
        View layoutPhone = findViewById(R.id.layoutPhone);
        TextView tvHalfName = findViewById(R.id.textViewName);
        TextView tvLoverId = findViewById(R.id.textView_id);
        TextView tvPhone = findViewById(R.id.textView_phone);
        ListItemViewEx layoutAvatar = findViewById(R.id.layoutAvatar);

        // Loads the formatted partner-avatar URL and passes the raw partner avatar to
        // defaultOptions.
        GlideApp.with(this)
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(imageHeadIco);

        tvHalfName.setText(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
        tvLoverId.setText(AccountManager.getAccount().getCoupleInfo().getLoverUsername());
        tvPhone.setText(AccountManager.getAccount().getCoupleInfo().getLoverPhone());
        // The avatar URL is read when the row is clicked, so it always uses the latest account
        // data.
        layoutAvatar.setOnClickListener(view -> toAvatarActivity(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()));
        layoutNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text currently shown in the view rather than reading the account
                // again.
                copyText(tvHalfName.getText().toString());
            }
        });
        layoutUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(tvLoverId.getText().toString());
            }
        });
        layoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(tvPhone.getText().toString());
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Only this entry path gets the close button; every other caller keeps the default back
        // button from super.initTitleBar.
        if ("from_home_main_fragment".equals(baseStation.getFrom())) {
            topBarLayout.removeAllLeftViews();
            // Picks the close icon variant that matches whether the default skin is active.
            if (SkinManager.getInstance().isDefaultSkin()) {
                topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close_black, R.id.ui_topbar_item_left_back).setOnClickListener(view -> back());
            } else {
                topBarLayout.addLeftImageButton(R.drawable.title_bar_icon_close, R.id.ui_topbar_item_left_back).setOnClickListener(view -> back());
            }
            backAnimType = 1;
        }
    }

    /**
     * 打开另一半头像界面
     */
    private void toAvatarActivity(String avatarUrl) {
        Router.Settings.createSettingTheOtherAvatarPreviewStation()
                .setAvatarUrl(avatarUrl)
                .start(this);
    }


    public void bindListener() {
        // Opens the release settings screen.
        findViewById(R.id.lv_release).setOnClickListener(view -> Router.Settings.createSettingReleaseStation().start(this));
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_theother;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events are delivered after the activity is
        // destroyed.
        EventBus.unregister(this);
    }

    @Override
    public void onUpdate() {
        // Called on account update events while the activity is registered; refreshes every field
        // and listener.
        initLoverInfo();
    }

    /**
     * 复制文本到剪切板
     *
     * @param text 需要复制的文本内容
     */
    private void copyText(String text) {
        // Places the text on the clipboard as plain text and then confirms the copy with a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
        TipsToastTools.showToast("已复制");
    }
}
