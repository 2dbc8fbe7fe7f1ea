/*
 * Runs a tap screen that keeps a persisted tap counter and a chosen avatar image, both stored in
 * the user SharedPreferences-style store from SPTools under the key constants below. initView
 * binds the views, restores the stored state through updateCount, prepares a GIF that hides itself
 * when it finishes, and wires the two click paths. Tapping the main image increments and saves the
 * counter, pops the number with NumberAnim, plays the GIF and a sound, then refreshes the count
 * view. Tapping the avatar checks image permission and opens a file picker; the picked path is
 * saved and the avatar is reloaded through updateCount.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.view.dialog.DeleteDialog;
import com.ixvirio.app.presentation.home.view.widget.MagicTextView;
import com.ixvirio.app.presentation.million.MillionMediaPlayer;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeImageView;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BeatTaActivity extends LoveTitleBarActivity {
    //store variable
    public static final String BIANTA_COUNT = "bianta_count";
    public static final String ZHUFU_COUNT = "zhufu_count";
    public static final String MISSTA_COUNT = "missta_count";
    /**
     * Preference key for the chosen avatar's file path; an empty value makes updateCount show the
     * upload placeholder.
     */
    public static final String IMG_URL = "image_url";
    public static final String LEAVE_DATE = "leave_date";
    public static final String IS_FIRST = "is_first";
    private TopBarLayout mTopBarLayout;
    private MagicTextView mMagicTextView;
    private ImageView mImgBinta;
    private FileExplorerHelper fileExplorerHelper;
    /**
     * In-memory copy of the stored counter; updateCount reloads it when isBian is true, so the
     * click handler increments the stored value rather than starting again from zero.
     */
    private int bianCount = 0;
    private TextView mTvTips;
    private LinearLayout mLeTips;
    private NumberAnim mNumberAnim;
    private LinearLayout mLeClick;
    private TextView mtvClick;
    private TextView mNoTips;
    private ShapeImageView mImageView;
    private TextView mTvBianCount;
    private GifImageView mImgBianView;
    /**
     * Created once in initView and reused for every tap; the completion listener stops it and
     * hides its view after each play.
     */
    private GifDrawable gifDrawable;
    private TextView mTvContent;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_beat_ta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        MobclickAgent.onEvent(this, "com.ixvirio.bianta");
        mTopBarLayout = findViewById(R.id.tl_topbar);
        mTopBarLayout.addRightImageButton(R.drawable.more_circle, com.ixvirio.app.feature.forum.R.id.ui_topbar_item_rgiht)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(BeatTaActivity.this).hasStatusBarShadow(false).isLightStatusBar(true).asCustom(new DeleteDialog(BeatTaActivity.this,BeatTaActivity.this)).show();
                    }
                });
        mImageView=findViewById(R.id.iv_avatar);
        mTvTips=findViewById(R.id.tv_text);
        mLeTips=findViewById(R.id.le_tips);
        mMagicTextView=findViewById(R.id.mtv_giftNum);
        mNoTips=findViewById(R.id.tv_notips);
        mImgBinta=findViewById(R.id.img_bian);
        mImgBianView=findViewById(R.id.img_bianta);
        mLeClick=findViewById(R.id.le_click);
        mtvClick=findViewById(R.id.tv_click);
        mTvBianCount=findViewById(R.id.tv_bian_count);
        // Initial restore: isDelete hides the tips row, isImg loads the avatar or placeholder, and
        // isBian loads the saved counter.
        updateCount(true,true,true,true,true,true);
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.bianta);
            mImgBianView.setImageDrawable(gifDrawable);
            mImgBianView.setVisibility(View.GONE);
            // When a play run completes, the drawable is stopped and its view is hidden again, so
            // the next tap can make it visible and call start.
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    LogUtil.d("karma gif 播放完成");
                    gifDrawable.stop();
                    mImgBianView.setVisibility(View.GONE);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(BeatTaActivity.this, "com.ixvirio.bianta.upload");
                // The picker opens here only if checkImagePermission returns true; otherwise
                // onPermissionAllowWithStorage opens it once the base class reports that storage
                // access was granted.
                if (PermissionUtil.checkImagePermission(BeatTaActivity.this, "生你气")) {
                    takePicFromPhoto();
                }
            }
        });

        mNumberAnim = new NumberAnim();
        //开始变他
        mImgBinta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLeTips.setVisibility(View.VISIBLE);
                mTvTips.setText("你已痛扁另一半");
                // Pre-increment, so the displayed number and the value saved on the next line are
                // the same new count.
                mMagicTextView.setText(String.valueOf(++bianCount));
                mNumberAnim.showAnimator(mMagicTextView);
                SPTools.getUserSP().put(BIANTA_COUNT, bianCount);
                mImgBianView.setVisibility(View.VISIBLE);
                gifDrawable.start();
                // isDelete false makes the tips row visible, and isBian re-reads the count just
                // saved so mTvBianCount shows it; the avatar is not reloaded.
                updateCount(false, false, false, false, true, false);
                MillionMediaPlayer.playFlapSound(BeatTaActivity.this);
            }
        });
        // Shrinks the image to 0.8 while pressed and restores it on release. Returning false
        // leaves the event unconsumed, so the click listener above still fires.
        mImgBinta.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        mImgBinta.setScaleX(0.8f);
                        mImgBinta.setScaleY(0.8f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mImgBinta.setScaleX(1.0f);
                        mImgBinta.setScaleY(1.0f);
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Refreshes views from stored preferences. isDelete controls the tips row, isImg reloads the
     * avatar or placeholder, and isBian reloads the counter. The image branch may hide the tips
     * row again, so it runs after the first line.
     */
    public void updateCount(boolean isDelete, boolean isImg, boolean isDay, boolean isZhufu, boolean isBian, boolean isMiss) {
        mLeTips.setVisibility(isDelete?View.GONE :View.VISIBLE);
        if (isImg) {
            String path = SPTools.getUserSP().getString(IMG_URL);
            if (StringUtils.isEmpty(path)) {
                mLeClick.setVisibility(View.INVISIBLE);
                mtvClick.setVisibility(View.VISIBLE);
                mNoTips.setVisibility(View.VISIBLE);
                mLeTips.setVisibility(View.GONE);
                GlideApp.with(mImageView.getContext())
                        .load(R.drawable.avatar_default_upload)
                        .into(mImageView);
            } else {
                mtvClick.setVisibility(View.GONE);
                mLeClick.setVisibility(View.VISIBLE);
                mNoTips.setVisibility(View.GONE);
                // Before layout the view reports 0, so Glide's override falls back to a 1080 by
                // 1920 target instead of a zero size.
                int width=mImageView.getWidth()==0?1080:mImageView.getWidth();
                int height=mImageView.getHeight()==0?1920:mImageView.getHeight();
                GlideApp.with(mImageView.getContext())
                        .load(new GlideUriBuilder(path).build())
                        .override(width,height)
                        .defaultOptions(path)
                        .into(mImageView);
            }
        }
        if (isBian) {
            bianCount = SPTools.getUserSP().getInt(BIANTA_COUNT, 0);
            // A stored count of 0, including the default when nothing is saved yet, hides the
            // count label entirely.
            if (bianCount == 0) {
                mTvBianCount.setVisibility(View.GONE);
            } else {
                mTvBianCount.setVisibility(View.VISIBLE);
                mTvBianCount.setText(String.valueOf(bianCount));
            }

        }
    }
    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Only the first returned file is used. A null or empty result changes nothing, so
        // cancelling the picker keeps the previous avatar.
        fileExplorerHelper.start(this, 1, explorerFiles -> {
            if (explorerFiles != null && !explorerFiles.isEmpty()) {
                String path = explorerFiles.get(0).getPath();
                SPTools.getUserSP().put(IMG_URL, path);
                // Saves the current time in milliseconds alongside the new image path.
                SPTools.getUserSP().put(LEAVE_DATE, System.currentTimeMillis());
                mtvClick.setVisibility(View.GONE);

                mNoTips.setVisibility(View.GONE);
                mLeClick.setVisibility(View.VISIBLE);
                // isDelete true hides the tips row, and isImg reloads the avatar from the path
                // stored just above.
                updateCount(true, true, true, false, false, false);

            }
        }, "生你气");

    }

    @Override
    public void onPermissionAllowWithStorage() {
        super.onPermissionAllowWithStorage();
        takePicFromPhoto();
    }

    /**
     * Pops a view by scaling it from 1.3 down to 1.0 on both axes over 200 ms. It keeps the last
     * set so that rapid taps restart the pop instead of stacking animations.
     */
    public class NumberAnim {
        private Animator lastAnimator;

        public void showAnimator(View target) {
            // Listeners are removed before cancel and end, so ending the previous set fires none
            // of its callbacks, and the view jumps to that set's end scale before the new set
            // starts.
            if (null != lastAnimator) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.3f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.3f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(200);
            this.lastAnimator = animatorSet;
            animatorSet.start();
        }
    }
}
