/*
 * Shows one image URL full-screen as a square as wide as the screen, placed below a spacer sized
 * to the status bar; tapping the parent view closes it.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.PositionPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;

public class ZoomPhotoDialog extends PositionPopupView {
    public ZoomPhotoDialog(Context context, String avatar) {
        super(context);
        this.avatar=avatar;
    }
    private String avatar;
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_zoom_photo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Any tap on the root closes the popup, since nothing else handles clicks.
        findViewById(R.id.parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View statusBar=findViewById(R.id.statusBar);
        // Sizing the spacer to the real status bar height pushes the content below the status bar.
        int statusBarHeight = MyStatusBarUtil.getStatusBarHeight(getContext());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height=statusBarHeight;
        statusBar.setLayoutParams(layoutParams);

        ImageView iv=findViewById(R.id.iv_zoom);    //  正方形
        ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams)iv.getLayoutParams();
        // Width and height both come from the screen width, so a 1080-pixel-wide screen gives a
        // 1080×1080 image area.
        lp.width=DisplayHelper.getScreenWidth(getContext());
        lp.height=DisplayHelper.getScreenWidth(getContext());
        iv.setLayoutParams(lp);
        GlideApp.with(getContext()).load(avatar).into(iv);
    }


}
