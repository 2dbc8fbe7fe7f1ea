/*
 * Centered popup showing a redeemed record's name and code, plus an image loaded from the record's
 * officialVx value, with a close icon that dismisses it. What the user can do with the code
 * depends on isExUser.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.RecordListEntity;

public class GetProductNumDialog extends CenterPopupView {

    private ImageView ivTitle;

    private ImageView ivClose;

    private ConstraintLayout clContent;

    private TextView tvName;

    private TextView tvNum;

    private TextView tvTips;

    private ImageView ivWx;

    private RecordListEntity.Record data;

    public GetProductNumDialog(Context context, RecordListEntity.Record data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_score_get_product_num;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivTitle = findViewById(R.id.iv_title);
        ivClose = findViewById(R.id.iv_close);
        clContent = findViewById(R.id.cl_content);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        tvTips = findViewById(R.id.tv_tips);
        ivWx = findViewById(R.id.iv_wx);

        tvName.setText(data.getName());
        tvNum.setText(data.getCode());
        // When isExUser is true, the code becomes selectable for copying and the tip is hidden.
        // Otherwise the tip stays visible and the code keeps the layout's selectable setting.
        if (data.isExUser()){
            tvNum.setTextIsSelectable(true);
            tvTips.setVisibility(GONE);
        }else {
            tvTips.setVisibility(VISIBLE);
        }
        GlideApp.with(getContext()).load(data.getOfficialVx()).into(ivWx);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the width set on the XPopup builder, so the popup's maximum width follows popupWidth
     * instead of the library default.
     */
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }
}
