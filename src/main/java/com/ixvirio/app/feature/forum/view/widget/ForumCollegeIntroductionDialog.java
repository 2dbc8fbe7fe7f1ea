/*
 * A themed dialog that shows a title, a message and one button that dismisses it. Title and
 * message can be set before or after the dialog is shown. The values are stored in fields and
 * applied in onCreate, and once the views exist the setters also update them directly.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.feature.forum.R;

public class ForumCollegeIntroductionDialog extends UIDialog {

    /**
     * 确认按钮
     */
    private View mBtnKnown;
    private TextView mTvTitle;
    private TextView mTvContent;
    private String mTitle;
    private String mMessage;

    public ForumCollegeIntroductionDialog(Context context) {
        // Uses the ConfirmDialog style when no theme is given.
        super(context, R.style.ConfirmDialog);
    }

    public ForumCollegeIntroductionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_college_introduction);
        // The view ids come from the dialog module's R class, so the layout must use those ids.
        mTvTitle = findViewById(com.ixvirio.app.ui.dialog.R.id.tv_title);
        mTvContent = findViewById(com.ixvirio.app.ui.dialog.R.id.tv_content);
        mBtnKnown = findViewById(com.ixvirio.app.ui.dialog.R.id.btn_known);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mMessage);
        mBtnKnown.setOnClickListener(v -> dismiss());
    }


    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    public void setTitle(String title) {
        mTitle = title;
        // Before onCreate the view is still null, so only the stored value is kept.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置对话框的显示内容文本
     *
     * @param message 显示内容
     */
    public void setMessage(String message) {
        mMessage = message;
        if (mTvContent != null) {
            mTvContent.setText(message);
            mTvContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置对话框的显示内容的文本
     *
     * @param message 显示内容id
     */
    public void setMessage(int message) {
        setMessage(getContext().getString(message));
    }

    /**
     * 设置标题文本
     *
     * @param title 标题文本id
     */
    @Override
    public void setTitle(int title) {
        // Overrides the framework setTitle(int) so resource titles go to the custom title view. An
        // unknown id throws Resources.NotFoundException.
        setTitle(getContext().getString(title));
    }
}
