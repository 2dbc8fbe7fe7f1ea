/*
 * Shows a centered, dimmed dialog that explains a permission, with the message chosen by a type
 * key that is one of the four string constants. Tapping confirm notifies the optional callback and
 * then dismisses. Tapping cancel only dismisses. The view is built and attached in the
 * constructor, so the callback can be set any time before the user taps confirm.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class ApplyPermissionDialog extends UIDialog {
    /**
     * These are the keys matched in initView's switch. Any other value, including the empty string
     * passed by the first two constructors, keeps the layout's own text.
     */
    public static final String AUDIO = "AUDIO";
    public static final String VIDEO = "VIDEO";
    public static final String OVERLAY = "OVERLAY";
    public static final String BATTERY = "BATTERY";

    private Context mContext;
    private View mView;

    private String contentAudio = "小恩爱需使用麦克风权限，以正常使用语音、视频、直播等功能。";
    private String contentVideo = "小恩爱需使用相机权限，以正常使用拍照、视频、直播等功能。";
    private String contentOverlay = "小恩爱需使用悬浮窗权限，以正常使用语音通话、视频通话等功能。";
    private String contentBattery = "允许小恩爱始终在后台运行，聊天消息接收将会更及时哦。";

    private ValueCallback callback;

    public ApplyPermissionDialog(@NonNull Context context) {
        super(context);
        initView(context, "");
    }

    public ApplyPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context, "");
    }

    public ApplyPermissionDialog(@NonNull Context context, String type) {
        super(context);
        initView(context, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Runs from every constructor, before onCreate. The type must be non-null, because switching
     * on a null String throws NullPointerException.
     */
    private void initView(@NonNull Context context, String type) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.wc_dialog_apply_permission, null);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        switch (type) {
            case AUDIO:
                tvContent.setText(contentAudio);
                break;
            case VIDEO:
                tvContent.setText(contentVideo);
                break;
            case OVERLAY:
                tvContent.setText(contentOverlay);
                break;
            case BATTERY:
                tvContent.setText(contentBattery);
                break;
        }
        mView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // The callback is optional and receives null, so it signals only that the user agreed.
            // It runs before the dialog closes.
            if (null != callback) {
                callback.onReceiveValue(null);
            }
            dismiss();
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        setContentView(mView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts and applies a 0.6 background dim.
        getWindow().setDimAmount(0.6f);
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
