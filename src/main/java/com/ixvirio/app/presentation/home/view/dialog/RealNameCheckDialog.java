/*
 * Collects a name and an ID number in a centred XPopup, checks only that both are non-empty, and
 * then opens RealNameHintDialog over it for confirmation. An empty field is reported by a toast
 * and nothing else happens. When the popup is dismissed, focus is cleared from both fields and the
 * soft keyboard is hidden.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.R;

public class RealNameCheckDialog extends CenterPopupView {
    private ImageView iv_close;
    private EditText et_name;
    private EditText et_idNum;
    private TextView tv_submit;
    private Context context;

    public RealNameCheckDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_check;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        et_name = findViewById(R.id.et_name);
        et_idNum = findViewById(R.id.et_idNum);
        tv_submit = findViewById(R.id.tv_submit);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a field that holds only spaces passes the check.
                String name = et_name.getText().toString();
                String idCard = et_idNum.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    TipsToastTools.showToast("姓名不能为空");
                } else if (TextUtils.isEmpty(idCard)) {
                    TipsToastTools.showToast("身份证号不能为空");
                } else {
                    // This popup is not dismissed here. The confirmation popup opens on top of it,
                    // built from the same context, with outside taps and back presses disabled.
                    new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .hasStatusBarShadow(false).isLightStatusBar(true)
                            .asCustom(new RealNameHintDialog(context,name,idCard))
                            .show();
                }

            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        et_idNum.clearFocus();
        et_name.clearFocus();
        closeInputMethod();
    }


    /**
     * Asks the InputMethodManager to hide the keyboard once for each field's window token, and
     * does nothing when no input method is active.
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    et_idNum.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(
                    et_name.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * The maximum width is the popupWidth held in the popup's info.
     */
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
