/*
 * Shows a centered XPopup notice with two actions, and both dismiss it. After dismissing, the
 * screen action also calls NotifyUtils.openNotify with the popup's context. The look action only
 * dismisses.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.NotifyUtils;

public class NotifyDialog extends CenterPopupView {

    private onItemClickListener mOnItemClickListener;
    private TextView mScreen;
    private TextView mLook;

    public NotifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup body, and onCreate then looks up its two views
        // in it.
        return R.layout.dialog_notice;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mScreen = findViewById(R.id.tv_screen);
        mLook = findViewById(R.id.tv_look);
        mScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                NotifyUtils.openNotify(getContext());
            }
        });
        mLook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Limits the popup width to the popupWidth value held in popupInfo.
        return popupInfo.popupWidth;
    }

    public interface onItemClickListener {
        void onItemClick();
    }

}
