package com.ixvirio.app.classes.extentions.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;

/**
 * One reward task row: icon, title, tips and the state button.
 */
class RewardView extends LinearLayout {

    private final ImageView imageView;
    private final TextView titleText;
    private final TextView tipsText;
    private final Button stateBtn;

    RewardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.extention_reward_item, this, true);
        imageView = findViewById(R.id.reward_icon);
        titleText = findViewById(R.id.reward_title);
        tipsText = findViewById(R.id.reward_tips);
        stateBtn = findViewById(R.id.reward_state);
    }

    void setImageView(String url) {
        GlideApp.with(getContext()).load(new GlideUriBuilder(url).build()).into(imageView);
    }

    void setTitleText(String text) {
        titleText.setText(text);
    }

    void setTipsText(String text) {
        tipsText.setText(text);
    }

    void setStateBtnText(String text) {
        stateBtn.setText(text);
    }

    void setStateBtnRes(int resId) {
        stateBtn.setBackgroundResource(resId);
    }

    void setStateBtnColor(int color) {
        stateBtn.setTextColor(color);
    }

    void setStateClickListener(View.OnClickListener listener) {
        stateBtn.setOnClickListener(listener);
        stateBtn.setClickable(listener != null);
    }

    /** Padding in dp. */
    void setStateBtnPadding(int left, int top, int right, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        stateBtn.setPadding((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
