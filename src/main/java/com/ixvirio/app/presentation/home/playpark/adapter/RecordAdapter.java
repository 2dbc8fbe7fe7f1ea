/*
 * Binds exchange-record rows: the product icon, description and name, plus a status label. The
 * label's background and enabled state depend on the record's status code. Tapping the label opens
 * a GetProductNumDialog for that record as an XPopup over the current activity.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.dialog.GetProductNumDialog;
import com.ixvirio.app.presentation.home.playpark.repository.entity.RecordListEntity;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordListEntity.Record, BaseViewHolder> {

    public RecordAdapter(List<RecordListEntity.Record> data) {
        super(R.layout.item_score_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordListEntity.Record data) {
        ImageView iv = holder.getView(R.id.iv_product);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvStatus = holder.getView(R.id.tv_status);

        GlideApp.with(iv.getContext()).load(data.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        tvDesc.setText(data.getDesc());
        tvName.setText(data.getName());

        // Status 0 is the only value that enables the label; every other code gets the other
        // background and disables it. A disabled TextView does not run its click listener, so the
        // dialog below opens only for status 0.
        if (data.getStatus() == 0) {
            tvStatus.setBackgroundResource(R.drawable.bg_score_record_status_nomal);
            tvStatus.setEnabled(true);
        } else {
            tvStatus.setBackgroundResource(R.drawable.bg_score_record_status_get);
            tvStatus.setEnabled(false);
        }
        tvStatus.setText(data.getStatusDetail());
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back press or a touch outside closes the popup. The dialog receives the row's
                // record captured by this listener.
                new XPopup.Builder(AppUtils.currentActivity())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new GetProductNumDialog(AppUtils.currentActivity(), data))
                        .show();
            }
        });
    }
}
