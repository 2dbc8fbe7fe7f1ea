/*
 * Static helpers for the floating room badge held by YiQiTingFloatingManager. addFloatingView sets
 * the badge's layout, bottom-left position and callbacks, then calls loadFloatingView and finally
 * shows or hides it. loadFloatingView fills the badge from the YiQiTingConstant fields icon_url
 * and room_name and wires its rl_logout button. showFloatingView makes the badge visible and
 * starts the rotation of iv_roomIcon. rotateAnimation is static state created on the first
 * loadFloatingView call that finds a view, so showFloatingView depends on that call having run.
 * Every method catches Exception and logs it instead of letting it propagate.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.home.yiqiting.YiQiTingConstant;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingServiceEvent;
import com.ixvirio.app.utils.ScreenUtils;
import com.yiqiting.floatingview.YiQiTingFloatingMagnetView;
import com.yiqiting.floatingview.YiQiTingFloatingManager;
import com.yiqiting.floatingview.YiQiTingMagnetViewListener;

public class YiQiTingFloatingUtils {

    /**
     * This evaluates to "YiQiTingFloatingUtilsYiQiTing" and tags every error log in this class.
     */
    public static final String TAG = YiQiTingFloatingUtils.class.getSimpleName() + "YiQiTing";
    private static Animation rotateAnimation;

    public static void addFloatingView(boolean isShow) {
        try {
            YiQiTingFloatingManager.get().customView(R.layout.view_yiqiting_floating);
            YiQiTingFloatingManager.get().add();

            // The badge wraps its content and sits at the bottom of its container, 10 dp from the
            // left and 60 dp from the bottom, with both margins converted to pixels by
            // ScreenUtils.dip2px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.leftMargin = ScreenUtils.dip2px(10);
            layoutParams.bottomMargin = ScreenUtils.dip2px(60);

            // This writes the same four margins back, with top and right left at their default of
            // 0.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            YiQiTingFloatingManager.get().layoutParams(layoutParams);
            YiQiTingFloatingManager.get().listener(new YiQiTingMagnetViewListener() {

                // onRemove, onAttach and move are left empty, so removing, attaching or dragging
                // the badge triggers nothing here.
                @Override
                public void onRemove(YiQiTingFloatingMagnetView draggableView) {

                }

                // The room screen is opened with the application context from Utils.getApp, as
                // these static helpers keep no activity.
                @Override
                public void onClick(YiQiTingFloatingMagnetView draggableview) {
                    //处理悬浮框点击事件
                    Router.Home.createYiQiTingActivityStation()
                            .start(Utils.getApp());
                }

                @Override
                public void onAttach() {

                }

                @Override
                public void move() {

                }
            });
            // The content is loaded before visibility is chosen, so rotateAnimation exists by the
            // time showFloatingView starts it.
            loadFloatingView();
            if (!isShow)
                hideFloatingView();
            else {
                showFloatingView();
            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
        }
    }


    public static void removeFloatingView() {
        try {
            // Failures while removing are logged, not thrown.
            YiQiTingFloatingManager.get().remove();
        } catch (Exception e) {
            LogUtil.e(e, TAG);
        }
    }

    public static void hideFloatingView() {
        LogUtil.d("xeafloat hideFloatingView()");
        try {
            // When the manager has no view, nothing is changed.
            if (YiQiTingFloatingManager.get().getView() != null) {
                YiQiTingFloatingManager.get().getView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
        }
    }

    public static void showFloatingView() {
        LogUtil.d("xeafloat showFloatingView");
        try {
            View view = YiQiTingFloatingManager.get().getView();
            if (view != null) {
                YiQiTingFloatingManager.get().getView().setVisibility(View.VISIBLE);
                View iv_roomIcon = view.findViewById(R.id.iv_roomIcon);
                // The shared rotation restarts each time the badge is shown.
                iv_roomIcon.startAnimation(rotateAnimation);
            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
            LogUtil.d("xeafloat showFloatingView {}", e.getMessage());
        }
    }

    public static void loadFloatingView() {
        try {
            View view = YiQiTingFloatingManager.get().getView();
            if (view != null) {
                ShapedImageView iv_roomIcon = view.findViewById(R.id.iv_roomIcon);
                // The icon is loaded only when icon_url has text. Otherwise the image view keeps
                // what it showed before.
                if (!TextUtils.isEmpty(YiQiTingConstant.icon_url))
                    GlideApp.with(Utils.getApp()).load(YiQiTingConstant.icon_url).into(iv_roomIcon);

                // Created once and then reused across calls. The LinearInterpolator keeps the
                // rotation speed constant instead of easing in and out.
                if (rotateAnimation == null) {
                    rotateAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_rotate);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                }

                // 房间名超过6个字符时截断
                TextView tv_roomName = view.findViewById(R.id.tv_roomName);
                // Length counts UTF-16 units. A nine-unit name shows its first six units followed
                // by "...", while a name of six or fewer units is shown whole.
                tv_roomName.setText(YiQiTingConstant.room_name.length() > 6 ? YiQiTingConstant.room_name.substring(0, 6) + "..." : YiQiTingConstant.room_name);

                // The logout button posts stopPlay through EventBus.postMain to
                // YiQiTingServiceEvent, then hides the badge without removing it from the manager.
                view.findViewById(R.id.rl_logout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.postMain(YiQiTingServiceEvent.class).stopPlay();
                        hideFloatingView();
                    }
                });

            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
            LogUtil.d("xeafloat showFloatingView {}", e.getMessage());
        }
    }

}
