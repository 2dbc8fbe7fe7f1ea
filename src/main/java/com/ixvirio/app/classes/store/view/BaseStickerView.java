package com.ixvirio.app.classes.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.model.RedHintsInfo;
import com.ixvirio.app.widget.remindButton.RemindButton;

/**
 * One sticker set of the store list: its picture and name, a red dot for news, a play button, and
 * its state on the right (an arrow, a text such as "downloaded", or the "new" badge).
 */
public class BaseStickerView extends RelativeLayout {

    private ImageView imageView;
    private TextView nameView;
    private RemindButton remindButton;
    private View playButton;
    private ImageView stateImage;
    private TextView stateText;
    private View stateLayout;
    private View newState;

    public BaseStickerView(Context context) {
        super(context);
        init(context);
    }

    public BaseStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.store_sticker_item, this);
        imageView = findViewById(R.id.iv_sticker_image);
        nameView = findViewById(R.id.tv_sticker_name);
        remindButton = findViewById(R.id.sticker_remind_button);
        playButton = findViewById(R.id.iv_sticker_play);
        stateLayout = findViewById(R.id.layout_sticker_state);
        stateImage = findViewById(R.id.iv_sticker_state);
        stateText = findViewById(R.id.tv_sticker_state);
        newState = findViewById(R.id.iv_sticker_new);
    }

    public void setPlayBtnvisibility(int visibility) {
        playButton.setVisibility(visibility);
    }

    public void setImageByPath(String url) {
        GlideApp.with(getContext()).load(new GlideUriBuilder(url).build()).into(imageView);
    }

    public void setStickerName(String name) {
        nameView.setText(name);
    }

    /** Shows the red dot while the set has news. */
    public void setRemindButton(RedHintsInfo info) {
        if (info != null) {
            remindButton.show();
        } else {
            remindButton.hide();
        }
    }

    public void setStickerStateVisiablity(int visibility) {
        stateLayout.setVisibility(visibility);
    }

    public void setStickerNewStateVisiablity(int visibility) {
        newState.setVisibility(visibility);
    }

    public void setStickerStateImage(int resId) {
        stateText.setVisibility(GONE);
        stateImage.setVisibility(VISIBLE);
        stateImage.setImageResource(resId);
    }

    public void setStickerState(String state) {
        stateImage.setVisibility(GONE);
        stateText.setVisibility(VISIBLE);
        stateText.setText(state);
    }
}
