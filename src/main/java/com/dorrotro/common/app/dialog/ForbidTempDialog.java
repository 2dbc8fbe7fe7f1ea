/*
 * A centered XPopup view that shows caller-supplied text and closes itself when the tv_screen view
 * is tapped.
 */
package com.dorrotro.common.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.lib.R;

/**
 * desc:封禁对话框
 */
public class ForbidTempDialog extends CenterPopupView {

    private  TextView mScreen;
    private TextView tv_forbidContent;
    private String  content; //封禁文本

    public ForbidTempDialog(Context context,String content) {
        super(context);
        this.content=content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_forbid_temp;
    }
    /**
     * Runs after the layout from getImplLayoutId has been inflated, so the views can be looked up
     * here; the text is fixed at construction.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_forbidContent=findViewById(R.id.tv_forbidContent);
        mScreen=findViewById(R.id.tv_screen);
        tv_forbidContent.setText(content);
        mScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Caps the width at popupInfo.popupWidth as configured on the XPopup builder.
     */
    @Override
    protected int getMaxWidth() {
        //返回最大宽度
        return popupInfo.popupWidth;
    }

}
