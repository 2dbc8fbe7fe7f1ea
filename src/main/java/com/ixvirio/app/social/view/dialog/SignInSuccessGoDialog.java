/*
 * Shows a centered dialog announcing a sign-in reward. The constructor inflates the layout and
 * fills in the reward's icon and name from the response entity. onStart dims the background and
 * spins a light image without end. Every call to dismiss, from the OK button or from elsewhere,
 * passes null to the callback if one has been set, so the callback has to be set before the dialog
 * closes.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;

public class SignInSuccessGoDialog extends UIDialog {

    /**
     * Optional listener. dismiss always passes it null, so it only signals that the dialog closed
     * and carries no result.
     */
    private ValueCallback callback;
    private View mView;


    private ImageView iv_success_light;
    private ImageView iv_coin;
    private TextView tv_coin;
    private TextView tv_ok;

    public SignInSuccessGoDialog(@NonNull Context context, Entity_V1_Daily_DrawSignReward_Resp entity) {
        super(context);
        initView(context, entity);
    }

    private void initView(Context context, Entity_V1_Daily_DrawSignReward_Resp entity) {
        // The layout is inflated with no parent and set as the content view before the
        // findViewById calls below, because those calls search the content view.
        mView = LayoutInflater.from(context).inflate(R.layout.social_dialog_sign_in_success_go, null);
        setContentView(mView);


        iv_success_light = findViewById(R.id.iv_success_light);
        iv_coin = findViewById(R.id.iv_coin);
        tv_coin = findViewById(R.id.tv_coin);
        tv_ok = findViewById(R.id.tv_ok);

        // The reward icon goes through GlideUriBuilder before loading; the reward name fills the
        // text beside it.
        GlideApp.with(context).load(new GlideUriBuilder(entity.icon).build()).into(iv_coin);
        tv_coin.setText(entity.name);

        tv_ok.setOnClickListener(v -> dismiss());
    }

    /**
     * Built again in each onStart, so a restart replaces the animation running on the light image.
     */
    RotateAnimation rotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setDimAmount(0.6f);

        // One full turn about the view's own centre (0.5, 0.5 relative to itself) every 6000 ms,
        // repeating at constant speed, which is 360 / 6 = 60 degrees per second.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        iv_success_light.startAnimation(rotateAnimation);
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }


    @Override
    public void dismiss() {
        // The dialog closes first and the callback runs afterwards, on the OK button path and on
        // any other dismiss call.
        super.dismiss();
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }
}
