/*
 * Centred action menu for a chat message with copy, a middle action and delete. The middle action
 * depends on whether the message was sent by this side and can be recalled, or, for received
 * messages, on the profile's gender. Each tap calls the listener and closes the menu.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;
import com.ixvirio.app.social.utils.WCProfileDataHelper;

public class MsgCenterDialog extends CenterPopupView {
    private TextView mTvCopy;
    private TextView mTvCenter;
    private TextView mTvDel;
    private boolean isSend;
    private onDialogClickListener mListener;
    private boolean isReCall;


    public MsgCenterDialog(Context context, boolean isSend, boolean isReCall, onDialogClickListener listener) {
        super(context);
        this.isSend = isSend;
        mListener = listener;
        this.isReCall = isReCall;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_center_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvCopy = findViewById(R.id.tv_copy);
        mTvCenter = findViewById(R.id.tv_center);
        mTvDel = findViewById(R.id.tv_delete);
        // Sent and recallable shows "撤回". Sent and not recallable hides only the middle item and
        // leaves the divider. Received with a male profile hides the item and the divider.
        // Received otherwise shows "调情".
        if (isSend) {
            if (isReCall) {
                mTvCenter.setVisibility(VISIBLE);
                mTvCenter.setText("撤回");
            } else {
                mTvCenter.setVisibility(GONE);
            }
        } else {
            if (WCProfileDataHelper.isMale()) {
                mTvCenter.setVisibility(GONE);
                findViewById(R.id.view).setVisibility(GONE);
            } else {
                mTvCenter.setVisibility(VISIBLE);
                findViewById(R.id.view).setVisibility(VISIBLE);
                mTvCenter.setText("调情");
            }
        }

        // Dismiss sits inside the null check, so with a null listener taps do nothing and the menu
        // stays open.
        mTvCopy.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCopyClick();
                dismiss();
            }
        });
        mTvCenter.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCenterClick();
                dismiss();
            }
        });
        mTvDel.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDelClick();
                dismiss();
            }
        });
    }

    public interface onDialogClickListener {
        void onCopyClick();

        void onCenterClick();

        void onDelClick();
    }
}
