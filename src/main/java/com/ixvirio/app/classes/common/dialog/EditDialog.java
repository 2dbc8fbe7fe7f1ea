/*
 * Shows a dialog with a title, an editable text field and left and right buttons, whose views
 * ButterKnife binds in the constructor. The right button's click handler is installed once and, at
 * click time, forwards the view and the EditText to whatever listener setRightButton last stored,
 * so the caller can read the input. The left button takes a plain click listener. Neither button
 * dismisses the dialog here.
 */
package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;

public class EditDialog extends BaseDialog {

    private View wholeLayout;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.bt_left)
    Button mLeftButton;
    @BindView(R.id.bt_right)
    Button mRightButton;
    @BindView(R.id.et_value)
    EditText messageText;

    /**
     * Holds only one listener. Each call to setRightButton replaces it.
     */
    private OnRightButtonClickListener mOnRightButtonClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(wholeLayout);

    }

    public EditDialog(Context context) {
        super(context, R.style.EditDialog);
        wholeLayout = LayoutInflater.from(context).inflate(R.layout.common_dialog_edit, null);
        initView(wholeLayout);
    }

    public void setLeftButton(int resId, final View.OnClickListener listener) {
        String text = getContext().getResources().getString(resId);
        mLeftButton.setText(text);
        mLeftButton.setOnClickListener(listener);
    }

    public void setRightButtonTextColor(int color) {
        mRightButton.setTextColor(color);
    }

    public void setRightButton(int resId, final OnRightButtonClickListener listener) {
        String text = getContext().getResources().getString(resId);
        mRightButton.setText(text);
        mOnRightButtonClickListener = listener;
    }

    private void initView(View view) {
        // Bound fields are null until this call returns, so the click handler below must be set
        // after it.
        ButterKnife.bind(this, view);

        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setRightButton has been called does nothing.
                if (mOnRightButtonClickListener != null) {
                    mOnRightButtonClickListener.onClick(v, messageText);
                }
            }
        });
    }

    @Override
    public void setTitle(int resId) {
        // -1 stands for "no title" and hides the title view. Any other id is looked up as a string
        // resource.
        if (-1 == resId) {
            mTv_title.setVisibility(View.GONE);
        } else {
            mTv_title.setVisibility(View.VISIBLE);
            String text = getContext().getResources().getString(resId);
            mTv_title.setText(text);
        }
    }

    public void setTitle(String content) {
        // A null or empty string hides the title instead of showing blank space.
        if (TextUtils.isEmpty(content)) {
            mTv_title.setVisibility(View.GONE);
        } else {
            mTv_title.setVisibility(View.VISIBLE);
            mTv_title.setText(content);
        }
    }

    public EditText getEditText() {
        return messageText;
    }


    /**
     * Receives the EditText itself rather than its text, so the caller decides how to read or
     * check the input.
     */
    public interface OnRightButtonClickListener {
        void onClick(View view, EditText messageText);
    }

}
