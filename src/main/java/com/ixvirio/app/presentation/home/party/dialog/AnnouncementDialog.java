/*
 * Shows a centered popup with an image header, an optional text body and a close button. The body
 * text is given at construction and applied once, when the popup's views are created.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AnnouncementDialog extends CenterPopupView {

    private String content;

    public AnnouncementDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_announcement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivBackground = findViewById(R.id.iv_background);
        // Rounds only the top two corners, by 8dp with no margin, so the image's bottom edge stays
        // square.
        RequestOptions requestOptions2 = RequestOptions
                .bitmapTransform(new RoundedCornersTransformation(SizeUtils.dp2px(8),
                        0, RoundedCornersTransformation.CornerType.TOP));
        GlideApp.with(getContext())
                .load(R.drawable.ic_party_announcement)
                .apply(requestOptions2)
                .into(ivBackground);
        ImageView ivClose = findViewById(R.id.iv_close);
        // The text view is only made visible when content is non-empty; otherwise its visibility
        // stays as the layout sets it.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        // Closing is the only action; there is no listener to notify.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
