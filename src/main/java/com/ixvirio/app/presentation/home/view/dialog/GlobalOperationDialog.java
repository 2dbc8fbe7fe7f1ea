/*
 * Shows a dimmed promotional image taken from a notice entity. The constructor inflates the
 * layout, sizes and loads the image, and wires the two taps: the close tap reports null through
 * the callback and then dismisses, and the image tap routes to the entity's jump target. onStart
 * makes the dialog ignore back presses and outside taps.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.repository.entity.Entity_V1_Notice_Get;
import com.ixvirio.app.utils.ScreenUtils;

public class GlobalOperationDialog extends UIDialog {

    private View mView;

    private Context mContext;
    private ValueCallback mCallback;

    public GlobalOperationDialog(Context context, Entity_V1_Notice_Get entity, ValueCallback callback) {
        super(context);
        this.mCallback = callback;
        this.mContext = context;

        this.mView = LayoutInflater.from(context).inflate(R.layout.dialog_global_opeetion, null);
        setContentView(mView);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (null != mCallback) {
                mCallback.onReceiveValue(null);
            }
            dismiss();
        });
        ImageView ivData = findViewById(R.id.iv_data);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivData.getLayoutParams();
        // The image is 310/375 of the screen width and keeps a 310:400 width-to-height ratio. A
        // 1080 px screen gives a width of 892 and a height of 356800/310 = 1150 after truncation.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 310 * 1.0f / 375);
        layoutParams.height = (int) (layoutParams.width * 400 * 1.0f / 310);
        ivData.setLayoutParams(layoutParams);

        ivData.setOnClickListener(view -> {
            try {
                // Any exception from building or starting the route is printed and swallowed, and
                // the dialog stays open either way.
                Router.createStationWithUri(entity.jump).start(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        GlideApp.with(ivData.getContext()).load(entity.image.url).into(ivData);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These settings are applied on each start, so every time the dialog shows, the close
        // button is the way this class offers to dismiss it.
        getWindow().setDimAmount(0.8f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setWindowAnimations(R.style.zan_dialog_animation);
    }
}
