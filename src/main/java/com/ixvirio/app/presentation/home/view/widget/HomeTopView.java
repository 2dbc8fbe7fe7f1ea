/*
 * Shows the home screen's top strip for two people: avatars, nicknames, a weather block for each
 * side, and a sleeping bubble with a hat icon for each side. The owner pushes data in through
 * renderInfo, the two weather render methods and showOrHideSleeping. Before a result arrives, it
 * calls showWeatherLoading or showLoverWeatherLoading to swap that weather block for a spinner.
 * Button taps go to the single listener set through setViewListener. After an alarm is sent,
 * onSendAlarmSuccess records the time in seconds, so a lover bubble shown again within 60 seconds
 * resumes the remaining countdown.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.log.LogUtil;

public class HomeTopView extends RelativeLayout {

    @BindView(R.id.iv_weather)
    ImageView mIvWeather;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.pv_my_loading)
    ProgressView mPVMyLoading;
    @BindView(R.id.iv_weather_default)
    ImageView mIvWeatherDefault;
    @BindView(R.id.ll_my_weather)
    LinearLayout mLlMyWeather;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.iv_lover_weather)
    ImageView mIvLoverWeather;
    @BindView(R.id.tv_lover_name)
    TextView mTvLoverName;
    @BindView(R.id.pv_lover_loading)
    ProgressView mPVLoverLoading;
    @BindView(R.id.iv_lover_weather_default)
    ImageView mIvLoverWeatherDefault;
    @BindView(R.id.ll_lover_weather)
    LinearLayout mLlLoverWeather;
    @BindView(R.id.tv_lover_temperature)
    TextView mTvLoverTemperature;
    @BindView(R.id.iv_lover_avatar)
    ImageView mIvLoverAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvMyAvatar;
    @BindView(R.id.iv_sleep_hat)
    ImageView mIvSleepHat;
    @BindView(R.id.iv_lover_sleep_hat)
    ImageView mIvLoverSleepHat;
    @BindView(R.id.v_sleeping)
    SleepingBubbleView mVMySleeping;
    @BindView(R.id.v_lover_sleeping)
    SleepingBubbleView mVLoverSleeping;
    /**
     * Single receiver for taps on the chat, fx, gift and add-lover views; while it is null those
     * taps are dropped.
     */
    private View.OnClickListener mListener;
    /**
     * Countdown length in seconds given to the lover bubble; compared with the seconds elapsed
     * since mLastSendTs.
     */
    private final int mMaxResetTs = 60;
    /**
     * Zero means no countdown to resume; both bubbles share this value, so hiding either one
     * clears it.
     */
    private long mLastSendTs;//发送时间戳（秒）

    /**
     * Field initializers run after the RelativeLayout constructor returns, so getResources is
     * already usable here; the string serves as a String.format pattern for the temperature.
     */
    private String temperatureFormat = getResources().getString(R.string.home_weather_temperature);

    /**
     * Every constructor calls init, so inflation and binding happen whichever constructor the
     * inflater or the calling code uses.
     */
    public HomeTopView(Context context) {
        super(context);
        init(context);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the attached root adds the layout's children to this view
        // and returns this view, so the binding below fills this view's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_top, this);
        // In edit mode nothing is bound, so every @BindView field stays null and the setup below
        // is skipped.
        if (!isInEditMode()) {
            ButterKnife.bind(view);

            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Each name gets half the screen width minus 104 dp; for example, with a 1080 px
            // screen and dip2px returning 312, the cap is 540 - 312 = 228 px.
            int subtraction = ScreenUtils.dip2px(context, 104);//处理排版，减小name宽度,保证排版正常
            int nickNameMaxWidth = (screenWidth / 2) - subtraction;
            mTvName.setMaxWidth(nickNameMaxWidth);
            mTvLoverName.setMaxWidth(nickNameMaxWidth);

            // Both bubbles use the same view type and differ only in the button text, button
            // background, tip text and bubble background set here.
            mVMySleeping.setButton(getResources().getString(R.string.home_sleep_btn_text_my), R.drawable.bg_sleep_btn_purple);
            mVMySleeping.setTips(getResources().getString(R.string.home_sleep_mine));
            mVMySleeping.setBubbleBackground(R.drawable.bg_sleep_right);

            mVLoverSleeping.setButton(getResources().getString(R.string.home_sleep_btn_text_lover), R.drawable.bg_sleep_bubble_btn_pink);
            mVLoverSleeping.setTips(getResources().getString(R.string.home_sleep_lover));
            mVLoverSleeping.setBubbleBackground(R.drawable.bg_sleep_left);
        }
    }

    /**
     * All four views report to the one listener, which receives the clicked view and must tell
     * them apart by it.
     */
    @OnClick({R.id.iv_chat, R.id.iv_fx, R.id.iv_gift, R.id.tv_add_lover})
    public void onViewClicked(View view) {
        if (mListener != null) {
            mListener.onClick(view);
        }
    }

    /**
     * The empty handler still gives these weather views a click listener, so taps on them end here
     * with no effect.
     */
    @OnClick({R.id.ll_my_weather, R.id.iv_lover_weather, R.id.ll_lover_weather})
    public void onProtectedViewClick() {
    }

    public void setViewListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Clicks on the bubble's alarm control go straight to the given listener; the call is skipped
     * if the bubble was never bound.
     */
    public void setMySleepingBubbleListener(OnClickListener listener) {
        if (mVMySleeping != null) {
            mVMySleeping.setAlarmClickListener(listener);
        }
    }

    public void setLoverSleepingBubbleListener(OnClickListener listener) {
        if (mVLoverSleeping != null) {
            mVLoverSleeping.setAlarmClickListener(listener);
        }
    }

    /**
     * Both avatars are shown rounded, passing 18 dp converted by dip2px; an empty or null nickname
     * falls back to the default string for that side.
     */
    public void renderInfo(User user) {
        //渲染头像
        ImageDisplayUtils.showRoundedImageWithUrl(mIvLoverAvatar, user.getLoverAvatar(), ScreenUtils.dip2px(getContext(), 18));
        ImageDisplayUtils.showRoundedImageWithUrl(mIvMyAvatar, user.getAvatar(), ScreenUtils.dip2px(getContext(), 18));
        //渲染昵称
        mTvName.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : getResources().getString(R.string.home_info_me));
        mTvLoverName.setText((!TextUtils.isEmpty(user.getLoverNickname())) ? user.getLoverNickname() : getResources().getString(R.string.home_info_lover));
    }


    public void renderMyWeatherAndLocation(WeatherData data) {
        // The spinner is hidden in both branches; when the data or its user entry is null, the
        // default icon replaces the weather block.
        mPVMyLoading.setVisibility(GONE);
        if (data != null && data.getUser() != null) {
            // The temperature is formatted with temperatureFormat, and the condition text chooses
            // the icon through getWeatherIcon.
            mTvTemperature.setText(String.format(temperatureFormat, data.getUser().getTemp()));
            mIvWeather.setImageResource(getWeatherIcon(data.getUser().getText()));
            mIvWeatherDefault.setVisibility(GONE);
            mLlMyWeather.setVisibility(VISIBLE);
        } else {
            mIvWeatherDefault.setVisibility(VISIBLE);
            mLlMyWeather.setVisibility(GONE);
        }
    }

    public void renderLoverWeatherAndLocation(WeatherData data) {
        mPVLoverLoading.setVisibility(GONE);

        if (data != null && data.getLover() != null) {
            mTvLoverTemperature.setText(String.format(temperatureFormat, data.getLover().getTemp()));
            mIvLoverWeather.setImageResource(getWeatherIcon(data.getLover().getText()));
            mIvLoverWeatherDefault.setVisibility(GONE);
            mLlLoverWeather.setVisibility(VISIBLE);
        } else {
            mIvLoverWeatherDefault.setVisibility(VISIBLE);
            mLlLoverWeather.setVisibility(GONE);
        }
    }

    /**
     * 显示天气加载中
     */
    public void showWeatherLoading() {
        // Shows the spinner and hides both the weather block and the default icon, so exactly one
        // of the three is visible again once renderMyWeatherAndLocation runs.
        mPVMyLoading.setVisibility(VISIBLE);
        mLlMyWeather.setVisibility(GONE);
        mIvWeatherDefault.setVisibility(GONE);
    }


    /**
     * 显示恋人天气中
     */
    public void showLoverWeatherLoading() {
        mPVLoverLoading.setVisibility(VISIBLE);
        mLlLoverWeather.setVisibility(GONE);
        mIvLoverWeatherDefault.setVisibility(GONE);
    }


    /**
     * 重置闹铃按钮
     */
    public void resetLoverAlarm() {
        if (mVLoverSleeping != null) {
            mVLoverSleeping.resetSendAlarm();
        }
    }

    /**
     * 催ta起床成功
     */
    public void onSendAlarmSuccess() {
        // Stored in whole seconds so showSleepingBubble can compare it with mMaxResetTs; the lover
        // bubble then receives the full 60 seconds.
        mLastSendTs = System.currentTimeMillis() / 1000;
        if (mVLoverSleeping != null) {
            mVLoverSleeping.onSendAlarmSuccess(mMaxResetTs);
        }
    }


    /**
     * 更新显示睡眠状态
     */
    public void showOrHideSleeping(Message mySleepModeMessage, Message loverSleepModeMessage) {

        // instanceof is already false for null, so a missing message or a message of another type
        // hides that side's bubble and hat.
        if (mySleepModeMessage != null && mySleepModeMessage instanceof StatusMessage) {
            showOrHideMySleeping((StatusMessage) mySleepModeMessage);
        } else {
            hideSleepingBubble(mVMySleeping, mIvSleepHat);
        }

        if (loverSleepModeMessage != null && loverSleepModeMessage instanceof StatusMessage) {
            showOrHideLoverSleeping((StatusMessage) loverSleepModeMessage);
        } else {
            hideSleepingBubble(mVLoverSleeping, mIvLoverSleepHat);
        }
    }

    /**
     * 显示或者关闭Lover睡眠气泡
     *
     * @param msg
     */
    private void showOrHideLoverSleeping(StatusMessage msg) {
        // Passes true so that showSleepingBubble may resume the alarm countdown; the own-side
        // variant passes false.
        if (msg == null) {
            hideSleepingBubble(mVLoverSleeping, mIvLoverSleepHat);
        } else {
            showSleepingBubble(mVLoverSleeping, mIvLoverSleepHat, msg, true);
        }
    }

    private void showOrHideMySleeping(StatusMessage msg) {
        if (msg == null) {
            hideSleepingBubble(mVMySleeping, mIvSleepHat);
        } else {
            showSleepingBubble(mVMySleeping, mIvSleepHat, msg, false);
        }
    }


    /**
     * 关闭睡眠气泡
     *
     * @param sleepingBubbleView
     */
    private void hideSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat) {
        // 当前已经显示的话On才需要走Off
        if (null != sleepingBubbleView && sleepingBubbleView.getVisibility() == View.VISIBLE) {
            // Runs only for a visible bubble, so an already hidden bubble is not stopped or reset
            // a second time.
            sleepingBubbleView.stopLoop();
            // After this, a lover bubble shown again starts with no countdown, because the elapsed
            // time measured from zero far exceeds 60 seconds.
            mLastSendTs = 0;
            sleepingBubbleView.setVisibility(View.GONE);
            ivSleepHat.setVisibility(View.GONE);
        }
    }

    /**
     * 显示睡眠气泡
     *
     * @param sleepingBubbleView
     */
    private void showSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat, StatusMessage msg, boolean isLover) {
        // 当前如果没有显示气泡的话才显示气泡
        if (null != sleepingBubbleView && sleepingBubbleView.getVisibility() != View.VISIBLE) {
            // Calls made while the bubble is already visible do nothing, so the countdown and
            // sleep state are refreshed only after the bubble has been hidden.
            sleepingBubbleView.setVisibility(View.VISIBLE);
            ivSleepHat.setVisibility(VISIBLE);
            // Seconds since the last alarm; for example, an alarm at 1000 s and a reshow at 1045 s
            // give 45, so the lover bubble resumes with 60 - 45 = 15 seconds, while 60 or more
            // skips resuming.
            long ts = System.currentTimeMillis() / 1000 - mLastSendTs;
            if (isLover && ts < mMaxResetTs) {
                sleepingBubbleView.onSendAlarmSuccess((int) (mMaxResetTs - ts));
            }
            sleepingBubbleView.refreshSleepState(msg);
            LogUtil.d("sleeping bubble show");
        }
    }


    private int getWeatherIcon(String weather) {
        int weatherRes = 0;
        // The condition text must exactly match one of seven fixed strings; any other value
        // returns 0, which is not a valid resource id.
        switch (weather) {
            case "晴天":
                weatherRes = R.drawable.icon_weather_sun;
                break;
            case "阴天":
                weatherRes = R.drawable.icon_weather_overcast;
                break;
            case "多云":
                weatherRes = R.drawable.icon_weather_cloud;
                break;
            case "雨":
                weatherRes = R.drawable.icon_weather_rain;
                break;
            case "雪":
                weatherRes = R.drawable.icon_weather_snow;
                break;
            case "雷暴":
                weatherRes = R.drawable.icon_weather_thunder;
                break;
            case "雨加雪":
                weatherRes = R.drawable.icon_weather_sleet;
                break;
        }

        return weatherRes;
    }
}
