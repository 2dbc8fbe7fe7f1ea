/*
 * Upgrade prompt that shows a version title and scrollable release notes, with update, forget,
 * later and close actions. A single click handler routes each action to its stored listener.
 * Outside taps, cancelling and the back key are all blocked, so only the buttons close it. Forced
 * mode hides the close and temporary actions and shows the forced tips, and setForceUpgrade
 * applies it after construction.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;

/**
 * 更新提示框
 */
public class VersionUpgradeDialog extends UIDialog implements View.OnClickListener {
    /**
     * 是否强制更新
     */
    private boolean isForceUpgrade=false;
    private Context mContext;
    private DialogInterface.OnClickListener mListenerUpdate;
    private DialogInterface.OnClickListener mListenerForget;
    private DialogInterface.OnClickListener mListenerLater;
    private DialogInterface.OnClickListener mListenerClose;
    private View mView;
    private View iv_upgrade_close;
    private TextView tv_upgrade_temporary;
    private TextView tv_upgrade_content;
    private TextView tv_upgrade_version;
    private TextView tv_upgrade_update_action;
    private TextView tv_upgrade_forever_forget;
    private TextView tv_upgrade_tips;
    private TextView tv_upgrade_later_remind;
    private TextView tv_upgrade_common_tips;


    public boolean isForceUpgrade() {
        return isForceUpgrade;
    }

//    强制更新的情况下，关闭按钮，不是最新提示，取消
    public void setForceUpgrade(boolean forceUpgrade) {
        // Only true changes the views; false just stores the flag and leaves the current
        // visibility unchanged.
        isForceUpgrade = forceUpgrade;
        if (forceUpgrade){
            // The constructor must have run first so that these views are bound.
            iv_upgrade_close.setVisibility(View.GONE);
            tv_upgrade_temporary.setVisibility(View.GONE);
            tv_upgrade_tips.setVisibility(View.VISIBLE);
            tv_upgrade_common_tips.setVisibility(View.GONE);
        }
    }

    public VersionUpgradeDialog(Context context) {
        super(context);
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);

        setContentView(mView);
        tv_upgrade_content = mView.findViewById(R.id.tv_upgrade_content);
        //滚动文字
        tv_upgrade_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        tv_upgrade_version = mView.findViewById(R.id.tv_upgrade_version);
        tv_upgrade_temporary = mView.findViewById(R.id.tv_upgrade_temporary);
        tv_upgrade_tips = mView.findViewById(R.id.tv_upgrade_tips);
        tv_upgrade_common_tips = mView.findViewById(R.id.tv_upgrade_common_tips);

        // Update, forget and later are bound by id without storing the views, so
        // tv_upgrade_update_action, tv_upgrade_forever_forget and tv_upgrade_later_remind stay
        // null.
        mView.findViewById(R.id.tv_upgrade_update_action).setOnClickListener(this);
        mView.findViewById(R.id.tv_upgrade_forever_forget).setOnClickListener(this);
        mView.findViewById(R.id.tv_upgrade_later_remind).setOnClickListener(this);
        iv_upgrade_close = mView.findViewById(R.id.iv_upgrade_close);
        iv_upgrade_close.setOnClickListener(this);
        tv_upgrade_temporary.setOnClickListener(this);



        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // At this point isForceUpgrade still holds its initial false, so construction always sets
        // the non-forced layout. A later setForceUpgrade(true) switches it.
        if (isForceUpgrade){
            iv_upgrade_close.setVisibility(View.GONE);
            tv_upgrade_temporary.setVisibility(View.GONE);
            tv_upgrade_tips.setVisibility(View.VISIBLE);
            tv_upgrade_common_tips.setVisibility(View.GONE);
        }else {
            iv_upgrade_close.setVisibility(View.VISIBLE);
            tv_upgrade_temporary.setVisibility(View.VISIBLE);
            tv_upgrade_tips.setVisibility(View.GONE);
            tv_upgrade_common_tips.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // The temporary and close buttons behave the same way: they dismiss the dialog, then call
        // the close listener.
        if (v.getId() == R.id.tv_upgrade_temporary) {
            dismiss();
            if (mListenerClose != null) {
                mListenerClose.onClick(null, 0);
            }
        } else if (v.getId()== R.id.iv_upgrade_close){
            dismiss();
            if (mListenerClose != null) {
                mListenerClose.onClick(null, 0);
            }
        }else if (v.getId() == R.id.tv_upgrade_update_action) {
            // Update is the only action that leaves the dialog showing while its listener runs.
            if (mListenerUpdate != null) {
                mListenerUpdate.onClick(null, 0);
            }
        } else if (v.getId() == R.id.tv_upgrade_forever_forget) {
            dismiss();
            if (mListenerForget != null) {
                mListenerForget.onClick(null, 0);
            }
        }else if (v.getId() == R.id.tv_upgrade_later_remind) {
            dismiss();
            if (mListenerLater != null) {
                mListenerLater.onClick(null, 0);
            }
        }
    }

    public void setUpgradeVersion(String titleVersion) {
        // Prefixes a fixed Chinese label; for example, 2.1.0 is shown as 发现新版本 2.1.0.
        this.tv_upgrade_version.setText("发现新版本 " + titleVersion);
    }

    public void setUpgradeContent(String content) {
        this.tv_upgrade_content.setText(content);
    }

    /**
     * Each listener receives a null dialog and 0 as which.
     */
    public void setOnListenerUpdate(DialogInterface.OnClickListener onClickListener) {
        this.mListenerUpdate = onClickListener;
    }
    public void setOnListenerForget(DialogInterface.OnClickListener onClickListener) {
        this.mListenerForget = onClickListener;
    }
    public void setOnListenerLater(DialogInterface.OnClickListener onClickListener) {
        this.mListenerLater = onClickListener;
    }
    public void setOnListenerClose(DialogInterface.OnClickListener onClickListener) {
        this.mListenerClose = onClickListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key works together with setCancelable(false), so the dialog closes
        // only through its buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
