/*
 * Centered one-button notice that shows a title and content taken from an AudioVoiceIllegalEntity,
 * with an optional button label and click callback. Any value left null keeps the text defined in
 * the dialog_warning layout.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

/**
 * 警告弹窗 服务器违规弹窗弹窗
 * 应用场景：具备一行标题和一行内容以及一个按钮的弹窗
 */
public class WarningDialog extends CenterPopupView {

    private ClickListener listener;
    private AudioVoiceIllegalEntity mEntity;
    private String okContent;
    private String title;
    private String content;

    /**
     * Leaves entity, label and listener null, so the layout's own texts show and the button only
     * closes the dialog.
     */
    public WarningDialog(Context context) {
        super(context);
    }

    public WarningDialog(Context context, AudioVoiceIllegalEntity mEntity, String okContent, ClickListener listener) {
        super(context);
        this.mEntity = mEntity;
        this.okContent = okContent;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_warning;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_ok = findViewById(R.id.tv_ok);

        // Each field is applied only when set, so a partial entity overrides just the title or
        // just the content.
        if (mEntity != null) {
            if (mEntity.title != null)
                tv_title.setText(mEntity.title);
            if (mEntity.content != null)
                tv_content.setText(mEntity.content);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either one keeps the
        // layout's button text.
        if (!TextUtils.isEmpty(okContent)) {
            tv_ok.setText(okContent);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even without a listener; any callback runs after dismiss has
                // been called.
                dismiss();
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }

    /**
     * Implemented by the caller to react when the single button is tapped.
     */
    public interface ClickListener {
        void click();
    }
}
