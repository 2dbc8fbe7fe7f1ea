/*
 * A free-text report screen that returns the typed reason to the caller. The right title-bar
 * button starts disabled, and a text watcher enables it only while the trimmed text is non-empty.
 * Tapping the button returns a localized prefix plus the trimmed text in the extra
 * "report_content" with RESULT_OK. The edit box is sized to the space left above a default
 * keyboard height, and the activity passes its EditText to the InputLayoutView through
 * IWithEditView.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.ui.component.view.Inputlayoutview.IWithEditView;
import com.ixvirio.app.ui.component.view.Inputlayoutview.InputLayoutView;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class CustomReportActivity extends LightTitleBarActivity implements IWithEditView {
    EditText mEtReportEditView;
    InputLayoutView mInputLv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views must exist in activity_report, because every later step in onCreate uses
        // them.
        mInputLv = findViewById(R.id.ilv_root);
        mEtReportEditView = findViewById(R.id.et_report_content);
        mInputLv.setImgBtnVisibility(View.GONE);
        setEditViewHeight(KeyboardUtils.getDefKeyboardHeight(this));
        mEtReportEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Trimming here means that text made only of spaces keeps the button disabled.
                mTitleBar.setRightButtonEnable(!TextUtils.isEmpty(charSequence.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mInputLv.attachActivity(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setRightButtonEnable(false);
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                // Trimming here matches the watcher's check, so the text that enables the button
                // is the same text that gets submitted.
                String editContent = getString(R.string.custom_report_prefix) + mEtReportEditView.getText().toString().trim();
                intent.putExtra("report_content", editContent);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void setEditViewHeight(int keyboardHeight) {
        // The cast requires the edit box's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtReportEditView.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Height is the screen height minus the keyboard height minus 65dp minus 48dp. For
        // example, a 1920px screen, an 800px keyboard and dip2px scaling by a density of 3 give
        // 1920 − 800 − 195 − 144 = 781px.
        layoutParams.height = screenHeight - keyboardHeight - ScreenUtils.dip2px(this, 65) - ScreenUtils.dip2px(this, 48);
        mEtReportEditView.setLayoutParams(layoutParams);
    }

    @Override
    public EditText getEditText() {
        return mEtReportEditView;
    }
}
