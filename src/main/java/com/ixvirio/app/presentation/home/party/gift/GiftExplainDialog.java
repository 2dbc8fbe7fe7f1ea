/*
 * Centered popup that renders an HTML-formatted explanation and closes from its close icon. The
 * constructor keeps the content; in onCreate it is converted with HtmlUtil.fromHtml for the target
 * TextView and set as that view's text.
 */
package com.ixvirio.app.presentation.home.party.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.HtmlUtil;

public class GiftExplainDialog extends CenterPopupView {

    private String content;

    public GiftExplainDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
        LogUtil.d("GiftExplainDialog:{}", content);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_gift_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_explainContent);
        ImageView ivClose = findViewById(R.id.iv_close);

        tvContent.setText(HtmlUtil.fromHtml(content,tvContent));
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Uses the popup width from popupInfo as the maximum width, so a width set on the XPopup
     * builder also caps the dialog.
     */
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
