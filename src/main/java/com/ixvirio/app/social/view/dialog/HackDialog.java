/*
 * Bottom confirmation dialog with three modes chosen by flags set before it is shown: clear chat
 * history, clear all records, or a plain confirm with an extra text line and divider. Both buttons
 * report isClear to an optional listener and then dismiss. The flags are only read in onCreate, so
 * changing them after the popup has been created has no effect on its labels.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixvirio.app.R;

public class HackDialog extends BottomPopupView {

    private TextView mTv;
    private View mLine;
    private TextView mCancel;
    private TextView mSure;
    /**
     * If both flags are true, isClear wins and isVisitClear is ignored.
     */
    private boolean isClear;
    private boolean isVisitClear;
    private HackDialog.onDialogClickListener mOnDialogClickListener;

    public void setClear(boolean isClear) {
        this.isClear = isClear;
    }

    public void setVisitClear(boolean visitClear) {
        isVisitClear = visitClear;
    }

    public void setOnDialogClickListener(HackDialog.onDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public HackDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_hack;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        mTv = findViewById(R.id.tv);
        mLine = findViewById(R.id.view);
        mSure = findViewById(R.id.tv_sure);
        mCancel = findViewById(R.id.tv_cancel);
        // Both clear modes hide the text line and divider and relabel the confirm button; only the
        // plain mode shows them with "确定".
        if(isClear){
            mTv.setVisibility(GONE);
            mLine.setVisibility(GONE);
            mSure.setText("清空聊天记录");
        }else  if(isVisitClear){
            mTv.setVisibility(GONE);
            mLine.setVisibility(GONE);
            mSure.setText("清除所有记录");
        }else {
            mTv.setVisibility(VISIBLE);
            mLine.setVisibility(VISIBLE);
            mSure.setText("确定");
        }

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDialogClickListener!=null){
                    // Only isClear is passed, so the listener sees false both in the
                    // records-clearing mode and in the plain confirm mode.
                    mOnDialogClickListener.onSureClick(isClear);
                }
                // Dismissal happens whether or not a listener was set.
                dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDialogClickListener!=null){
                    mOnDialogClickListener.onCancleClick(isClear);
                }
                dismiss();
            }
        });
    }

    public interface onDialogClickListener{
        void onSureClick(boolean isClear);
        void onCancleClick(boolean isClear);
    }
}
