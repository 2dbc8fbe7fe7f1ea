/*
 * Shows a full-screen dialog with a couple's day count, header and footer text, a list fed to
 * HomeMainCoupleInfoAdapter and a blurred couple photo. The constructor inflates and binds every
 * view, so render can fill them before or after show. show() lets the platform create the window
 * and then slides the root view in. The close button, the menu rows and a tap on the root all go
 * through the overridden dismiss, which plays an exit animation and calls the real dismiss only
 * when it ends. Menu taps are reported to an optional listener as integer codes.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.view.adapter.HomeMainCoupleInfoAdapter;

/**
 * 首页用户信息弹窗
 */
public class UserInfoDialog extends UIDialog implements View.OnClickListener {

    /**
     * Codes sent to MenuItemClickListener.onMenuItemClick; the close button and any unmatched view
     * send -1.
     */
    public static final int ITEM_TYPE_COUPLE_PHOTO = 1;
    public static final int ITEM_TYPE_SHARE = 3;
    public static final int ITEM_TYPE_LOVE_DAY = 4;
    /**
     * Length in milliseconds of both the entry and exit animations.
     */
    private static final int mAnimationDuration = 300;
    /**
     * 渲染合照view
     */
    private ImageView mFrontView;

    /**
     * 渲染纪念日view
     */
    private TextView mLovingTime;

    /**
     * 渲染我们的日常输入框
     */
    private TextView mFooter;

    /**
     * 渲染点滴view
     */
    private TextView mHeader;

    private RecyclerView mRecyclerView;
    private HomeMainCoupleInfoAdapter mAdapter;

    private Context mContext;

    /**
     * Inflated with no parent here and set as content in onCreate; both animations run on it.
     */
    private View mRootView;
    private ImageView mClose;
    //一起拍照
    private LinearLayout llCamera;
    //甜蜜分享
    private LinearLayout llLoveShare;
    //恋爱日币
    private LinearLayout llLoveDay;

    /**
     * initRecyclerView must run after mRecyclerView is found, since it configures that field.
     */
    public UserInfoDialog(Context context) {
        super(context, R.style.UI_Dialog);
        this.mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mRootView = inflater.inflate(R.layout.dialog_home_main_user_info, null);
        mLovingTime = mRootView.findViewById(R.id.tv_love_time);
        mFooter = mRootView.findViewById(R.id.tv_love_celebration);
        mHeader = mRootView.findViewById(R.id.tv_love_trace);
        mClose = mRootView.findViewById(R.id.btn_close);

        mFrontView = mRootView.findViewById(R.id.iv_avatar_bg);
        mRecyclerView = mRootView.findViewById(R.id.rv_love_log);

        llCamera = mRootView.findViewById(R.id.ll_camera);
        llLoveShare = mRootView.findViewById(R.id.ll_love_share);
        llLoveDay = mRootView.findViewById(R.id.ll_love_day);
        initRecyclerView();

        mClose.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        llLoveShare.setOnClickListener(this);
        llLoveDay.setOnClickListener(this);
    }

    /**
     * Maps the view to a code, starts the exit animation and then notifies the listener, so the
     * listener runs while the dialog is still animating out. Example: tapping ll_love_share starts
     * animateDown and sends 3.
     */
    @Override
    public void onClick(View v) {
        int menuItemType = -1;
        //关闭
        if (v.getId() == R.id.btn_close) {
            menuItemType = -1;
        } else if (v.getId() == R.id.ll_camera) {//一起拍照
            menuItemType = ITEM_TYPE_COUPLE_PHOTO;
        } else if (v.getId() == R.id.ll_love_share) { //甜蜜分享
            menuItemType = ITEM_TYPE_SHARE;
        } else if (v.getId() == R.id.ll_love_day) {   //恋爱日记
            menuItemType = ITEM_TYPE_LOVE_DAY;
        }
        dismiss();
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuItemClick(menuItemType);
        }
    }

    /**
     * Optional; when null, clicks still dismiss the dialog but report nothing.
     */
    private MenuItemClickListener menuItemClickListener;

    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public interface MenuItemClickListener {
        void onMenuItemClick(int type);
    }

    /**
     * Makes the window fill the screen and attaches the prepared root. A tap on the root or
     * outside the window ends in the animated dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialogLayout();
        setContentView(mRootView);
        mRootView.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
    }

    /**
     * Without a window the default size is kept; otherwise width and height become MATCH_PARENT,
     * centred.
     */
    private void initDialogLayout() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * The view starts one full view-height above its place (Y offset -1.0 relative to self) and
     * slides down to it while fading from 0 to 1. It decelerates over 300 ms, and fill-after keeps
     * the end state.
     */
    private void animateUp() {
        if (mRootView == null) {
            return;
        }
        //位移动画向上移动  初始透明度为0
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(mAnimationDuration);
        set.setFillAfter(true);
        mRootView.startAnimation(set);
    }

    /**
     * Slides the view down by one full view-height while fading from 1 to 0. Fill-after keeps it
     * hidden at the end instead of snapping back before the window closes.
     */
    private void animateDown() {
        if (mRootView == null) {
            return;
        }
        // 位移动画向下移动  初始透明度为1
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismissal is posted to the view's queue, so it runs after this callback
                // returns; any exception it throws is printed, not rethrown.
                mRootView.post(() -> {
                    try {
                        UserInfoDialog.super.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        });
        mRootView.startAnimation(animationSet);
    }

    /**
     * True only while the exit animation runs; dismiss ignores calls while it is set.
     */
    private boolean mIsAnimating = false;

    @Override
    public void show() {
        // super.show() comes first because it creates the dialog, running onCreate and attaching
        // the root that animateUp animates.
        super.show();
        animateUp();
    }

    /**
     * Starts animateDown instead of closing the window; that animation's end callback calls the
     * superclass dismiss.
     */
    @Override
    public void dismiss() {
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeMainCoupleInfoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Expects a non-null model. The day text is set only when updateLoverTime returns a non-empty
     * string; otherwise the previous text stays. Characters from index 5 up to, but not including,
     * the last one are drawn bold at 25 dp. For a 10-character string that means indices 5 to 8.
     */
    public void render(HomeMainCoupleInfoModel infoModel) {
        String loverTime = updateLoverTime(infoModel.getLovingTime());
        if (!StringUtils.isEmpty(loverTime)) {
            SpannableString spannableString = new SpannableString(loverTime);
            spannableString.setSpan(new AbsoluteSizeSpan(25, true), 5, loverTime.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, loverTime.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mLovingTime.setText(spannableString);
        }
        mFooter.setText(infoModel.getFooter());
        mHeader.setText(infoModel.getHeader());
        mAdapter.refresh(infoModel.getHomeMainCoupleItemInfoModelList());
        // The blurred URL from ImageTools.getBlurUrl is given to Glide both as the load target and
        // to defaultOptions.
        String imageUrl = ImageTools.getBlurUrl(infoModel.getCouplePhotoUrl());
        GlideApp.with(mFrontView.getContext()).load(
                new GlideUriBuilder(imageUrl).build()
        ).preloadOptions().defaultOptions(imageUrl).into(mFrontView);
    }

    /**
     * The argument only decides whether text is produced: zero or less gives the empty string.
     * Otherwise the day count is read from the current account's couple info and formatted into
     * home_main_dialog_loving_time.
     */
    private String updateLoverTime(long loverTimeMillis) {
        String lovingTime = "";
        if (loverTimeMillis > 0) {
            int days = AccountManager.getAccount().getCoupleInfo().getLoveTimeDay();
            lovingTime = String.format(mContext.getString(R.string.home_main_dialog_loving_time), days);
        }
        return lovingTime;
    }
}
