/*
 * Shows a match screen: a blurred background made from the matched contact's avatar, both users'
 * avatars, and two buttons that slide in from the screen edges. onCreate runs four steps in order.
 * initData reads the contact from the intent, bindViews finds the views, renderView loads the
 * images into them, and startEnterAnim plays the entry animation after layout. The talk button
 * opens a chat for the contact's group and closes the screen. The continue button, and back, play
 * an exit animation that finishes the activity when it ends or is cancelled. The animators are
 * kept in fields so onDestroy can cancel any still running.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.SingleImageUtils;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.router.Router;

public class MatchesActivity extends SingleBaseActivity implements View.OnClickListener {

    /**
     * Set once by initData, cast from the router's person info, so that info must be a
     * ContactsModel. renderView reads its avatar and onClick reads its group id.
     */
    private ContactsModel mContactModel;

    private SimpleDraweeView mBgIv;
    private SimpleDraweeView mUserAvatarIv;
    private SimpleDraweeView mMatchAvatarIv;
    private View mContainerLayout;
    private View mTopIconLayout;
    private View mBtnEnterChat;
    private View mBtnContinueSearching;
    /**
     * The three animator fields stay null until their animations are first built. stopAllAnim
     * checks each for null before cancelling, and back() also uses mExitAnimSet to ignore repeated
     * presses.
     */
    private AnimatorSet mEnterAnimSet;
    private AnimatorSet mExitAnimSet;
    private ValueAnimator mLeftAndRightInAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: renderView needs both the contact and the bound views, and the entry
        // animation needs the views.
        initData();
        bindViews();
        renderView();
        startEnterAnim();
    }

    private void startEnterAnim() {
        // Posting to the container defers the work until after layout, so getRight and getLeft
        // return real positions instead of 0.
        mContainerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Shifting the talk button left by its own right edge puts it just off screen. For
                // example, a right edge of 300 gives a translationX of -300, so the right edge
                // lands at x = 0.
                final int leftTranslationX = mBtnEnterChat.getRight();
                // This is the distance from the continue button's left edge to the screen's right
                // edge. For example, with a width of 1080 and a left of 600 the shift is 480, so
                // the left edge lands exactly at the screen edge.
                final int rightTranslationX = getResources().getDisplayMetrics().widthPixels - mBtnContinueSearching.getLeft();

                mBtnEnterChat.setTranslationX(-leftTranslationX);
                mBtnContinueSearching.setTranslationX(rightTranslationX);

                // The keyframes are spread evenly over the animation's progress. Alpha reaches 1
                // at two thirds of the way, and the scale peaks at 1.2 there before settling back
                // to 1.0 at the end.
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.2f, 1.0f, 1.0f);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 0.1f, 1.2f, 1.0f);
                PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 0.1f, 1.2f, 1.0f);
                ObjectAnimator userAvatarAnim = ObjectAnimator.ofPropertyValuesHolder(mUserAvatarIv, pvhX, pvhY, pvhZ);
                ObjectAnimator matchAvatarAnim = ObjectAnimator.ofPropertyValuesHolder(mMatchAvatarIv, pvhX, pvhY, pvhZ);
                // The top icon only fades in; it does not scale.
                ObjectAnimator topIconLayoutAnim = ObjectAnimator.ofPropertyValuesHolder(mTopIconLayout, pvhX);
                mEnterAnimSet = new AnimatorSet();
                // The duration set on the AnimatorSet applies to all three child animators.
                mEnterAnimSet.setDuration(700);
                mEnterAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
                mEnterAnimSet.playTogether(userAvatarAnim, matchAvatarAnim, topIconLayoutAnim);
                mEnterAnimSet.start();

                // One 0-to-1 value drives both buttons. Each translation is its start offset times
                // (1 - value), so the buttons begin fully off screen and end at their layout
                // positions. The overshoot interpolator takes the value briefly past 1, so the
                // buttons pass their positions slightly and then settle back. The 600 ms delay
                // starts the buttons 100 ms before the 700 ms avatar animation ends.
                mLeftAndRightInAnim = ValueAnimator.ofFloat(0f, 1f);
                mLeftAndRightInAnim.setDuration(400).setInterpolator(new OvershootInterpolator());
                mLeftAndRightInAnim.setStartDelay(600);
                mLeftAndRightInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        mBtnEnterChat.setTranslationX(-leftTranslationX * (1f - value));
                        mBtnContinueSearching.setTranslationX(rightTranslationX * (1f - value));
                    }
                });
                mLeftAndRightInAnim.start();
            }
        });
    }

    private void initData() {
        mContactModel = (ContactsModel) Router.Singleton.getSwipingMatchesStation(getIntent()).getPersonInfo();
    }

    private void bindViews() {
        mBgIv = findViewById(R.id.iv_bg);
        mUserAvatarIv = findViewById(R.id.iv_user_avatar);
        mMatchAvatarIv = findViewById(R.id.iv_match_avatar);
        mContainerLayout = findViewById(R.id.container_layout);
        mTopIconLayout = findViewById(R.id.tv_matches);
        mBtnEnterChat = findViewById(R.id.btn_talk);
        mBtnContinueSearching = findViewById(R.id.btn_continue_searching);
        mBtnEnterChat.setOnClickListener(this);
        mBtnContinueSearching.setOnClickListener(this);

    }

    private void renderView() {
        // The matched contact's avatar URI serves both as the blurred background and as the match
        // avatar. The user's own avatar comes from the current account.
        Uri otherAvatarUri = SingleImageUtils.getBestScaleImageUri(this, mContactModel.getAvatar());
        Uri avatarUri = AccountUtils.getAvatarUri(this, AccountManager.getAccount());
        AccountUtils.blurAvatarImgByNative(mBgIv, otherAvatarUri);
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mUserAvatarIv).uri(avatarUri).placeHolderId(R.color.single_image_placeholder_color).build());
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mMatchAvatarIv).uri(otherAvatarUri).placeHolderId(R.color.single_image_placeholder_color).build());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (R.id.btn_talk == id) {
            // The chat is started first and this screen is then finished, so going back from the
            // chat does not return to the match screen.
            Router.Singleton.createSingleChatStation()
                    .setGroupId(mContactModel.getGroupId())
                    .start(this);
            finish();
        } else if (R.id.btn_continue_searching == id) {
            // The continue button uses the same animated exit as the back action.
            back();
        }
    }

    @Override
    public void back() {
        // A running exit animation makes repeated presses do nothing, so the animation does not
        // restart.
        if (null != mExitAnimSet && mExitAnimSet.isRunning()) {
            return;
        }
        // The exit keyframes reverse the entry ones: the avatars grow to 1.2 and then shrink to 0
        // over 600 ms.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f, 0.2f, 0.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 0.1f, 0.0f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 0.1f, 0.0f);
        ObjectAnimator userAvatarAnim = ObjectAnimator.ofPropertyValuesHolder(mUserAvatarIv, pvhX, pvhY, pvhZ);
        ObjectAnimator matchAvatarAnim = ObjectAnimator.ofPropertyValuesHolder(mMatchAvatarIv, pvhX, pvhY, pvhZ);
        // The container stays opaque for the first two thirds of the exit and fades out only in
        // the last third.
        ObjectAnimator containerAnim = ObjectAnimator.ofPropertyValuesHolder(mContainerLayout,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f, 1.0f, 0.0f));
        mExitAnimSet = new AnimatorSet();
        mExitAnimSet.setDuration(600);
        mExitAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mExitAnimSet.playTogether(userAvatarAnim, matchAvatarAnim, containerAnim);
        mExitAnimSet.start();
        // Both the end and the cancel callbacks finish the activity, so an interrupted exit still
        // closes the screen.
        mExitAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancelling, so that cancelling does not fire the exit
        // listener's onAnimationCancel, which would call finish.
        stopAllAnim();
    }

    private void stopAllAnim() {
        if (null != mEnterAnimSet && mEnterAnimSet.isRunning()) {
            mEnterAnimSet.removeAllListeners();
            mEnterAnimSet.cancel();
        }
        // isStarted is used here because during the 600 ms start delay isStarted is already true
        // while isRunning is still false.
        if (null != mLeftAndRightInAnim && mLeftAndRightInAnim.isStarted()) {
            mLeftAndRightInAnim.removeAllListeners();
            mLeftAndRightInAnim.cancel();
        }
        if (null != mExitAnimSet && mExitAnimSet.isRunning()) {
            mExitAnimSet.removeAllListeners();
            mExitAnimSet.cancel();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_matches;
    }

}
