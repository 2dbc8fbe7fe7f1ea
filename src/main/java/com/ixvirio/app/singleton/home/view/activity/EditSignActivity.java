/*
 * Screen for editing the profile signature. It loads the current text from the launching intent
 * and shows it in the edit box, and a counter of remaining characters follows each change.
 * Pressing the title bar's right button returns the non-empty text to the caller as the extra
 * "sign_content" with RESULT_OK. Going back with changed, non-empty text first asks for
 * confirmation in a dialog.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.R2;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

/**
 * Description：个人签名内容编辑页
 */
public class EditSignActivity extends SingleBaseActivity {
    @BindView(R2.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R2.id.tv_content_length)
    TextView mTvContentLength;

    /**
     * 未修改之前的签名内容
     */
    private String oldSignContent;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView writes to mEtContent.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The original text is kept unchanged so back() can compare against it. It may be null or
        // empty; initView treats both the same and leaves the box blank.
        oldSignContent = Router.Singleton.getEditSignStation(getIntent()).getSignContent();
    }

    private void initView() {
        if (!TextUtils.isEmpty(oldSignContent)) {
            mEtContent.setText(oldSignContent);
            // This puts the cursor after the text. For example, a 12-character signature sets the
            // selection to index 12.
            mEtContent.setSelection(oldSignContent.length());
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String newContent = mEtContent.getText().toString();
                // An empty box does nothing here: no result is set and the screen stays open.
                if (!TextUtils.isEmpty(newContent)) {
                    Intent intent = new Intent();
                    intent.putExtra("sign_content", newContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 输入框文本改变回调
     *
     * @param s      当前输入框内容
     * @param start  变更的开始索引
     * @param before 被替换的原内容长度
     * @param count  新增内容长度
     */
    @OnTextChanged(R2.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* 设置提示内容，用最大长度：100 减去当前输入框内容长度，既可得到
         * 剩余可输入长度提示
         * */
        mTvContentLength.setText(String.valueOf(100 - s.length()));
    }

    @Override
    public void back() {
        String newContent = mEtContent.getText().toString();
        // Empty text, or text equal to the original, leaves at once, so clearing a signature and
        // going back skips the prompt. equals is called on newContent, so a null oldSignContent is
        // harmless.
        if (!TextUtils.isEmpty(newContent) && !newContent.equals(oldSignContent)) {
            showBackAsk();
        } else {
            super.back();
        }
    }

    private void showBackAsk() {
        TipDialog dialog = new TipDialog(EditSignActivity.this);
        dialog.setType(TipDialog.TYPE_TEXT_NORMAL);
        dialog.setMessage(R.string.edit_profile_sign_content_modify_ask);
        dialog.setLeftButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                // Cancel only closes the dialog, and the user keeps editing.
                tipDialog.dismiss();
            }
        });
        dialog.setRightButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog tipDialog, View view) {
                tipDialog.dismiss();
                // Confirming discards the edit. finish() runs without setResult, so the caller
                // gets Android's default canceled result.
                finish();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }
}
