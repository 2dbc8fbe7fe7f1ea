/*
 * Runs the voice call screen, which shows one of four panels (dialing out, ringing in, accepting,
 * connected) as the presenter moves the call along through the VoiceCallView callbacks. onCreate
 * reads from the intent whether the call is incoming and which screen launched it, then creates
 * the presenter. The presenter is started only after initViews has bound every view, because its
 * callbacks write to those fields. Clicks go through onClick to presenter actions, and the speaker
 * and mute icons are set from the presenter's state. The partner's avatar is shown directly and
 * also as a background image whose file name is tracked in a preference.
 */
package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.emchat.presenter.VoiceCallPresenter;
import com.ixvirio.app.classes.chat.emchat.presenter.impl.VoiceCallPresenterImpl;
import com.ixvirio.app.classes.chat.emchat.view.VoiceCallView;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.utils.ToastUtils;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.ImageUtils;

import java.io.File;

public class VoiceCallActivity extends BaseActivity implements View.OnClickListener, VoiceCallView {
    private ImageButton toHomeButton;  //回主页按钮
    private ImageView bgImage;         //毛玻璃背景
    private ImageView loverAvatar;     //对方头像
    private TextView loverName;        //对方名称
    private TextView stateTips;        //状态提示文字

    /**
     * Created in onCreate before either branch, so onDestroy can always call destroy on it, even
     * when the screen finishes at once.
     */
    VoiceCallPresenter presenter;
    /**
     * Each show*State method makes exactly one of these four panels visible and hides the other
     * three.
     */
    private ViewGroup acceptFragment;       //callin接通中界面
    private ViewGroup calloutFragment;      //打电话界面
    private ViewGroup callinFragment;       //来电界面
    private ViewGroup connectedFragment;    //接通中界面

    //calloutFragment的item列表
    private LinearLayout calloutCancelItem;
    private LinearLayout calloutSpeakerItem;
    private ImageView calloutSpeakerImg;

    private LinearLayout callinRejectItem;
    private LinearLayout callinAcceptItem;

    private LinearLayout connectedMuteItem;
    private LinearLayout connectedSpeakerItem;
    private LinearLayout connectedEndcallItem;
    private ImageView connectedMuteImg;
    private ImageView connectedSpeakerImg;
    private TextView connectedTime;

    private LinearLayout afterAcceptCancelItem; //接通中界面的挂电话按钮
    /**
     * Read from the "isCommingCall" extra. A missing extra gives false, so the screen treats the
     * call as outgoing.
     */
    private boolean incomingCall = false; //是否来电界面
    /**
     * Only the exact value "chatActivity" sends gotoChatOrHome back to the chat screen. Null or
     * any other value goes to the home screen.
     */
    private String fromSource = null; //从哪里启动的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_call_activity);

        incomingCall = getIntent().getBooleanExtra("isCommingCall", false);
        fromSource = getIntent().getStringExtra("from");
        presenter = new VoiceCallPresenterImpl(this);

        //来电时若未处于登录状态，则直接关闭界面
        if (incomingCall && !Ixvirio.getInstance().isLoggedIn()) {
            presenter.abortCall();
            finish();
        } else {
            initViews();
            // Must come after initViews. The presenter may call show*State or showDuration, which
            // dereference the view fields.
            presenter.start();

        }

    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    private void initViews() {
        loverAvatar = findViewById(R.id.voice_call_lover_avater);
        loverName = findViewById(R.id.voice_call_lover_name);
        stateTips = findViewById(R.id.voice_call_state_tips);
        toHomeButton = findViewById(R.id.voice_call_to_home_btn);
        bgImage = findViewById(R.id.voice_call_bg_img);

        //加载头像与昵称，优先使用头像缓存
        ImageUtils.showImageWithUrl(loverAvatar, UserManager.getInstance().getLoverAvatar());
        // The avatar view was filled on the previous line. This call only handles the background
        // image and its cached file.
        loadLoverAvatar(UserManager.getInstance().getLoverAvatar());


        String name = UserManager.getInstance().getLoverUsername();
        // The literal string "null" is treated as missing. The nickname fallback is used without
        // any check of its own.
        if (name != null && !name.equals("") && !name.equals("null")) {
            loverName.setText(name);
        } else {
            loverName.setText(UserManager.getInstance().getLoverNickname());
        }

        //如果是来电，直接设置为请求中
        if (incomingCall) {
            // showWaitingAnswer skips incoming calls, so this text stays until another state
            // replaces it.
            stateTips.setText(R.string.voice_call_request_state);
        }

        //点击退到后台
        toHomeButton.setOnClickListener(new HangupClickListener(this));

        calloutFragment = findViewById(R.id.voice_callout_fragment);
        callinFragment = findViewById(R.id.voice_callin_fragment);
        connectedFragment = findViewById(R.id.voice_call_connected_fragment);

        calloutCancelItem = findViewById(R.id.voice_callout_cancel_item);
        calloutSpeakerItem = findViewById(R.id.voice_callout_speaker_control_item);
        calloutSpeakerImg = findViewById(R.id.voice_callout_speaker_img);

        callinRejectItem = findViewById(R.id.voice_callin_reject_item);
        callinAcceptItem = findViewById(R.id.voice_callin_accept_item);

        connectedMuteItem = findViewById(R.id.voice_call_connected_mute_item);
        connectedSpeakerItem = findViewById(R.id.voice_call_connected_speaker_control_item);
        connectedEndcallItem = findViewById(R.id.voice_call_connected_endcall_item);

        connectedMuteImg = findViewById(R.id.voice_call_connected_mute_img);
        connectedSpeakerImg = findViewById(R.id.voice_call_connected_speaker_img);
        connectedTime = findViewById(R.id.voice_call_connected_time);

        calloutCancelItem.setOnClickListener(this);
        calloutSpeakerItem.setOnClickListener(this);
        callinRejectItem.setOnClickListener(this);
        callinAcceptItem.setOnClickListener(this);
        connectedMuteItem.setOnClickListener(this);
        connectedSpeakerItem.setOnClickListener(this);
        connectedEndcallItem.setOnClickListener(this);


        acceptFragment = findViewById(R.id.voice_callin_accept_fragment);
        afterAcceptCancelItem = findViewById(R.id.voice_callin_after_accept_cancen_item);
        // The cancel button on the accepting panel shares the cancelCall action with the outgoing
        // cancel button in onClick.
        afterAcceptCancelItem.setOnClickListener(this);

    }

    @Override
    public void showWifiDialog() {
        // The dialog carries its own key listener and two button listeners. Each button listener
        // receives both this view and the dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.tip);
        dialog.setMessage(R.string.voice_call_diswifi_tips);
        dialog.setOnKeyListener(new WifiDialogKeyListener(this));
        dialog.setNegativeButton(R.string.cancel, new CancelClickListener(this, dialog));
        dialog.setPositiveButton(R.string.phone_call_continue, new ContinueClickListener(this, dialog));
        dialog.show();
    }

    /**
     * 显示打电话中UI
     */
    @Override
    public void showCalloutState() {
        stateTips.setText(R.string.phone_free_call_connecting_state);

        calloutFragment.setVisibility(View.VISIBLE);
        callinFragment.setVisibility(View.GONE);
        acceptFragment.setVisibility(View.GONE);
        connectedFragment.setVisibility(View.GONE);
    }

    /**
     * 显示来电UI
     */
    @Override
    public void showCallinState() {
        calloutFragment.setVisibility(View.GONE);
        callinFragment.setVisibility(View.VISIBLE);
        connectedFragment.setVisibility(View.GONE);
        acceptFragment.setVisibility(View.GONE);
    }

    /**
     * 显示正在通话中UI
     */
    @Override
    public void showConnectedState() {
        calloutFragment.setVisibility(View.GONE);
        callinFragment.setVisibility(View.GONE);
        connectedFragment.setVisibility(View.VISIBLE);
        acceptFragment.setVisibility(View.GONE);
        // Only the connected state changes the home button's visibility here. Before that, its
        // visibility comes from the layout.
        toHomeButton.setVisibility(View.VISIBLE);
        // The status text is cleared once connected, and showDuration then writes the elapsed time
        // into its own view.
        stateTips.setText("");

        // Re-applies the presenter's speaker and mute state when the panel appears. For example, a
        // speaker turned on while dialing still shows as selected once connected.
        if (presenter.isSpeakerOn()) {
            connectedSpeakerImg.setSelected(true);
        } else {
            connectedSpeakerImg.setSelected(false);
        }

        if (presenter.isMuted()) {
            connectedMuteImg.setSelected(true);
        } else {
            connectedMuteImg.setSelected(false);
        }
    }

    /**
     * 设置等待对方同意状态提示
     */
    @Override
    public void showWaitingAnswer() {
        // Incoming calls keep the request text set in initViews. Only outgoing calls switch to the
        // waiting text.
        if (!incomingCall) {
            stateTips.setText(R.string.phone_free_call_waiting_answer);
        }
    }

    @Override
    public void onCallFinished() {

    }

    @Override
    public void onCallCancelled() {

    }

    @Override
    public void showAcceptingState() {
        stateTips.setText(R.string.phone_free_call_accept_connnecting_state);

        calloutFragment.setVisibility(View.GONE);
        callinFragment.setVisibility(View.GONE);
        connectedFragment.setVisibility(View.GONE);
        acceptFragment.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotoChatOrHome() {
        Intent intent = new Intent();
        // For example, from="chatActivity" opens ChatActivity, while from=null opens HomeActivity.
        if (fromSource != null && fromSource.equals("chatActivity")) {
            intent.setClass(this, ChatActivity.class);
        } else {
            intent.setClass(this, HomeActivity.class);
        }
        // The intent carries no flags, and this screen is not finished here.
        startActivity(intent);
    }

    @Override
    public void updateSpeakerState() {
        // Updates the icons on both the dialing and connected panels, unlike refreshSpeakerToast,
        // which only touches the dialing icon.
        if (presenter.isSpeakerOn()) {
            calloutSpeakerImg.setSelected(true);
            connectedSpeakerImg.setSelected(true);
            ToastUtils.showShort(R.string.phone_free_call_speaker_on_toast);
        } else {
            calloutSpeakerImg.setSelected(false);
            connectedSpeakerImg.setSelected(false);
            ToastUtils.showShort(R.string.phone_free_call_speaker_off_toast);
        }
    }

    @Override
    public void updateMuteState() {
        if (presenter.isMuted()) {
            connectedMuteImg.setSelected(true);
            ToastUtils.showShort(R.string.phone_free_call_mute_on_toast);
        } else {
            connectedMuteImg.setSelected(false);
            ToastUtils.showShort(R.string.phone_free_call_mute_off_toast);
        }
    }

    @Override
    public boolean isIncoming() {
        return incomingCall;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDuration(String duration) {
        // Null or empty durations are ignored, so the last shown value stays on screen.
        if (!TextUtils.isEmpty(duration)) {
            connectedTime.setText(duration);
        }
    }

    @Override
    public void refreshSpeakerToast() {
        if (presenter.isSpeakerOn()) {
            calloutSpeakerImg.setSelected(true);
            ToastUtils.showShort(R.string.phone_free_call_speaker_on_toast);
        } else {
            calloutSpeakerImg.setSelected(false);
            ToastUtils.showShort(R.string.phone_free_call_speaker_off_toast);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both key-down and key-up back events are consumed before reaching any key handler. The
        // screen can only be left through the call buttons or the home button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing. Two ids lead to cancelCall: the outgoing
        // cancel button and the cancel button shown while accepting.
        switch (v.getId()) {
            case R.id.voice_callout_cancel_item:
                presenter.cancelCall();
                break;
            case R.id.voice_callout_speaker_control_item:
                presenter.toggleCalloutSpeaker();
                break;
            case R.id.voice_callin_after_accept_cancen_item:
                presenter.cancelCall();
                break;
            case R.id.voice_callin_reject_item:
                presenter.rejectCall();
                break;
            case R.id.voice_callin_accept_item:
                presenter.acceptCall();
                break;
            case R.id.voice_call_connected_mute_item:
                presenter.toggleMute();
                break;
            case R.id.voice_call_connected_speaker_control_item:
                presenter.toggleSpeaker();
                break;
            case R.id.voice_call_connected_endcall_item:
                presenter.endCall();
                break;
        }
    }


    /**
     * The blurred background is cached in the cache dir under a file name derived from the avatar
     * URL. The preference holds the name of the last cached file. If the avatar changed, the old
     * file is deleted and the background reloaded. If it is unchanged, the cached file is decoded,
     * and a null bitmap makes the background reload.
     */
    private void loadLoverAvatar(String avatarUrl) {
        // The value returned here is used both as the cache file name and as the value compared
        // with the stored preference.
        String url = UrlTools.getLastPath(avatarUrl);
        // An empty default means no file has been recorded yet, so the last branch reloads the
        // background.
        String avatarPath = PreferenceStore.getString("lover_blur_avatar_path", "");
        String currPath = getCacheDir().getPath() + File.separator + url;

        if (!TextUtils.isEmpty(avatarPath)) {
            // For example, stored "a.jpg" against current "b.jpg" deletes cacheDir/a.jpg, then
            // loads again with cacheDir/b.jpg as the target path.
            if (!avatarPath.equals(url)) {
                File oldFile = new File(getCacheDir().getPath() + File.separator + avatarPath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                loadBlurAvatar(avatarUrl, currPath, url);
            } else {
                // decodeFile returns null when the file is missing or cannot be decoded, and that
                // case falls back to loading from the URL.
                Bitmap bitmap = BitmapFactory.decodeFile(currPath);
                if (bitmap != null) {
                    bgImage.setImageBitmap(bitmap);
                } else {
                    loadBlurAvatar(avatarUrl, currPath, url);
                }
            }
        } else {
            loadBlurAvatar(avatarUrl, currPath, url);
        }
    }

    private void loadBlurAvatar(String url, final String currPath, final String savedPath) {
        // The callback receives both the full cache path and the bare file name, the same pair
        // loadLoverAvatar compares against the preference.
        ImageUtils.showImageWithUrl(bgImage, url, new AvatarLoadCallback(this, currPath, savedPath));
    }
}
