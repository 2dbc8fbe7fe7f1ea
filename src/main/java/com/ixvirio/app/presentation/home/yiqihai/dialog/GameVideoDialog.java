/*
 * Centered popup that embeds the shared ConsOfAudio.otherTextureView as a small 88 by 116 dp video
 * window inside its rootView layout.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.utils.ConsOfAudio;

class GameVideoDialog extends CenterPopupView {
    private Context context;

    public GameVideoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_video_game;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the popupWidth set in its popup configuration.
        return popupInfo.popupWidth;
    }

    private RelativeLayout rootView;
    @Override
    protected void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.rootView);
        // The dp sizes are converted to pixels for the current display density before the view is
        // added.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayHelper.dp2px(context, 88), DisplayHelper.dp2px(context, 116));
        rootView.addView(ConsOfAudio.otherTextureView,layoutParams);

    }
}
