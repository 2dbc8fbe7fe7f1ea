/*
 * Plays a GIF from the path in the launching intent inside a centered square half the screen width
 * wide. It fades in when opened and fades out when closed.
 */
package com.ixvirio.app.classes.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.utils.ScreenUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

public class GifPlayerActivity extends LoveTitleBarActivity {

    private ImageView mIvSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAnimType = 0;
        overridePendingTransition(R.anim.activity_fade_in, R.anim.hold);
        mIvSticker = findViewById(R.id.iv_sticker);

        String gifPath = Router.Chat.getGifPlayerStation(getIntent()).getGifPath();

        // Half the screen width is used for both sides, so the square fits any screen. CENTER_CROP
        // fills it whatever the GIF's aspect ratio.
        int screenWidth = ScreenUtils.getScreenWidth() / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth, Gravity.CENTER);
        mIvSticker.setLayoutParams(params);
        mIvSticker.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(this).load(gifPath).decodeDefault().override(screenWidth).defaultOptions(gifPath).into(mIvSticker);

    }

    @Override
    public int getContentLayout() {
        return R.layout.chat_gif_activity;
    }

    @Override
    public void back(int animType) {
        super.back(animType);
        // Set after super.back so this fade-out is the transition applied to closing.
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

}
