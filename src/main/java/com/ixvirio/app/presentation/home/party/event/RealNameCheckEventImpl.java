/*
 * Asks the server whether the current user has passed real-name verification and, when the reply
 * says not, shows a popup over the current activity that touch-outside and back presses cannot
 * close. realName() builds a new repository chain on each call, parses the reply string as JSON in
 * the subscriber, and stores the shown popup in a field that dismiss() reads, so dismiss() only
 * has effect after a popup has been shown.
 */
package com.ixvirio.app.presentation.home.party.event;

import android.text.TextUtils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.dialog.RealNameCheckDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameCheckEventImpl implements RealNameCheckEvent {
    /**
     * Holds the latest popup only. A second realName() that shows another popup overwrites the
     * reference, and dismiss() then closes just that one. Null until the first popup, so dismiss()
     * before then does nothing.
     */
    private BasePopupView realNameCheckPop;
    @Override
    public void realName() {

        new HomeRepository(new RemoteDatasource(new HomeApi())).getRealNameCheck(new DefaultSubscriber<String>(){
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // An empty or null reply is skipped silently, with no popup and no error.
                if (!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // optBoolean yields false when the key is absent or not convertible to a
                        // boolean, so a reply without "is_real" still shows the popup.
                        boolean is_real = jsonObject.optBoolean("is_real");
                        LogUtil.d("checkRealName is_real:{}", is_real);
                        if (!is_real){
                            // The activity is looked up when the reply arrives, not when
                            // realName() was called.
                            RealNameCheckDialog realNameCheckDialog = new RealNameCheckDialog(AppUtils.currentActivity());
                            realNameCheckPop = new XPopup.Builder(AppUtils.currentActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .hasStatusBarShadow(false)
                                    .isLightStatusBar(true)
                                    .customAnimator(new PopupAnimator() {
                                        @Override
                                        public void initAnimator() {
                                            // Initial state is half size and fully transparent.
                                            // The pivot is set in a posted task because the
                                            // measured width and height are still zero before
                                            // layout.
                                            targetView.setScaleX(0.5f);
                                            targetView.setScaleY(0.5f);
                                            targetView.setAlpha(0f);
                                            targetView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Pivot is the view centre, using integer division:
                                                    // a 601 by 400 view gets pivot (300, 200).
                                                    targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                                                    targetView.setPivotY(targetView.getMeasuredHeight() / 2);
                                                }
                                            });
                                        }
                                        @Override
                                        public void animateShow() {
                                            // Posted so it runs after the pivot task queued by
                                            // initAnimator, which makes the view grow from its
                                            // centre.
                                            targetView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(XPopup.getAnimationDuration()).setInterpolator(new FastOutSlowInInterpolator()).start();
                                                }
                                            });
                                        }
                                        @Override
                                        public void animateDismiss() {
                                            // Returns to the initial half-size, transparent state
                                            // with the same duration.
                                            targetView.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(XPopup.getAnimationDuration()).setInterpolator(new FastOutSlowInInterpolator()).start();
                                        }
                                    })
                                    .asCustom(realNameCheckDialog)
                                    .show();
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, and no popup is shown.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        if (realNameCheckPop != null){
            realNameCheckPop.dismiss();
        }
    }
}
