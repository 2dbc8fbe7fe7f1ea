/*
 * Centered XPopup dialog that shows a ReleaseMsg's content. Tapping the confirm view passes the
 * message's rid to the listener and then closes the dialog. The message must be non-null because
 * onCreate reads it, while the listener may be null.
 */
package com.ixvirio.app.singleton.home.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.account.ReleaseMsg;
import com.ixvirio.app.R;

public class ReleaseDialog extends CenterPopupView {

    private ReleaseMsg mReleaseMsg;

    private onItemListener mOnItemListener;

    public ReleaseDialog(Context context, ReleaseMsg releaseMsg, onItemListener onItemListener) {
        super(context);
        mReleaseMsg = releaseMsg;
        mOnItemListener = onItemListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_release;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        content.setText(mReleaseMsg.getContent());
        findViewById(R.id.tv_know).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    // The listener fires before dismiss, so it gets the id while the popup is
                    // still showing.
                    mOnItemListener.onSureClick(mReleaseMsg.getRid());
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // The maximum width is the popupWidth from this popup's configuration.
        return popupInfo.popupWidth;
    }

    public interface onItemListener {
        void onSureClick(long id);
    }
}
