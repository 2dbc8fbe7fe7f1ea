/*
 * Shows a real-name failure message as a title and a content line, and closes when OK is tapped.
 * Both strings come from the constructor, and a null or empty one leaves the text the layout
 * supplies.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

public class RealNameErrorDialog extends CenterPopupView {
    private TextView tv_ok,tv_errorTitle,tv_errorContent;
    private String title;
    private String content;

    public RealNameErrorDialog (Context context,String title,String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_error;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_ok = findViewById(R.id.tv_ok);
        tv_errorTitle = findViewById(R.id.tv_errorTitle);
        tv_errorContent = findViewById(R.id.tv_errorContent);
        // RealNameHintDialog builds these strings with optString, which yields an empty string for
        // a missing key, so the layout text acts as the fallback.
        if (!TextUtils.isEmpty(title)) {
            tv_errorTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_errorContent.setText(content);
        }


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
