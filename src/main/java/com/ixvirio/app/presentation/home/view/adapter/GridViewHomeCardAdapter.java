package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.social.utils.html.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of home service cards. A card whose module contains "millcp" shows a countdown in seconds
 * that drops once a second and is written into the {xea_value} placeholder.
 */
public class GridViewHomeCardAdapter extends BaseAdapter {

    private List<RichServiceInfoEntity> dataList = new ArrayList<>();

    private LayoutInflater inflater;
    private int itemWidth;
    private OnItemClickListener clickListener;
    private Context context;
    private ParkIndexGameEntity entity;
    private final int HANDLER_COUNT_DOWN = 0;
    private Handler handler;
    private int millCpIndex = 0;

    public GridViewHomeCardAdapter(Context context, int itemWidth) {
        // The main looper lets ticks change the data and refresh the adapter on the UI thread. A
        // tick updates only the card at millCpIndex, the last millcp card bound in getView. If the
        // list shrank or that slot is no longer millcp, the chain stops.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == HANDLER_COUNT_DOWN) {
                    if (dataList.size() <= millCpIndex) {
                        return;
                    }
                    if (!dataList.get(millCpIndex).getModule().contains("millcp")) {
                        return;
                    }
                    int value = dataList.get(millCpIndex).getDetail().getValue() - 1;
                    // Only a stored value already at 0 or below goes negative here; it is clamped
                    // to 0 and the listener is told the countdown finished.
                    if (value < 0) {
                        value = 0;
                        if (clickListener != null) {
                            clickListener.onCountDownFinish();
                        }
                    }
                    dataList.get(millCpIndex).getDetail().setValue(value);
                    GridViewHomeCardAdapter.this.notifyDataSetChanged();
                    // The next tick is scheduled only while time remains, so at 0 the chain ends.
                    if (value > 0) {
                        handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
                    } else {
                        handler.removeMessages(HANDLER_COUNT_DOWN);
                    }
                }
            }
        };
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        this.context = context;

    }

    public void setDataList(List<RichServiceInfoEntity> serviceInfoList) {
        // A null list is ignored and the previous cards stay. Any other list is kept by reference.
        if (serviceInfoList == null) {
            return;
        }
        dataList = serviceInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_main_home_card_list, parent, false);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // A recycled row may carry another width, so the width is reset on every bind.
        holder.parent.getLayoutParams().width = itemWidth;


        RichServiceInfoEntity itemData = dataList.get(position);

        holder.tvTitle.setText(itemData.getTitle());

        // Type 2 descriptions are rendered as HTML with no placeholder substitution.
        if (itemData.getDetail().getType() == 2) {
            holder.tvContent.setText(HtmlUtil.fromHtml(itemData.getDetail().getDesc()));
        } else {
            // value 小于0预期置0
            int value = Math.max(itemData.getDetail().getValue(), 0);
            String descStr = itemData.getDetail().getDesc();
            if (itemData.getModule().contains("millcp")) {
                millCpIndex = position;
                descStr = descStr.replace("{xea_value}", getSecondFormatString(value));

                // getView runs on every refresh, including each tick. Checking for a pending
                // message keeps only one one-second chain running.
                if (!handler.hasMessages(HANDLER_COUNT_DOWN) && value > 0) {
                    handler.sendEmptyMessageDelayed(HANDLER_COUNT_DOWN, 1000);
                }

                if (value <= 0) {
                    descStr = "";
                }

            } else {
                descStr = descStr.replace("{xea_value}", String.valueOf(value));
            }
            holder.tvContent.setText(HtmlUtil.fromHtml(descStr));
        }

        GlideApp.with(context)
                .load(itemData.getIconUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(10))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivCardBg);

        if (itemData.getRedHitInfo() != null && !HomeHelper.checkServiceIsRead(itemData.getModuleId())) {
            holder.redView.setVisibility(View.VISIBLE);
        } else {
            holder.redView.setVisibility(View.GONE);
        }
        // The listener is set on every bind so it captures this row's position and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeHelper.isFastClick()) {
                    return;
                }
                // 设置已读
                HomeHelper.readServiceRedHit(itemData.getModuleId());
                // 跳转
                HomeHelper.flutterJump(itemData.getJumpUrl());
                // Refreshes so the red dot hides after the service is marked read.
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(position, itemData);
                }
            }
        });


        return convertView;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RichServiceInfoEntity data);

        void onCountDownFinish();
    }

    class MyHolder {
        private View itemView;
        private View parent;
        private ImageView ivCardBg;
        private TextView tvTitle;
        private TextView tvContent;
        private View redView;

        public MyHolder(View itemView) {
            this.itemView = itemView;
            parent = itemView.findViewById(R.id.parent);
            ivCardBg = itemView.findViewById(R.id.iv_card_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            redView = itemView.findViewById(R.id.redView);
        }
    }

    /**
     * Formats seconds as minutes and seconds, adding hours only when nonzero; %2d pads with a
     * space. For example, 125 gives " 2:05" and 3725 gives " 1:02:05".
     */
    private String getSecondFormatString(int second) {
        long s = second % 60;
        long m = (second / 60) % 60;
        long h = second / 60 / 60;
        if (h == 0) {
            return String.format("%2d:%02d", m, s);
        }
        return String.format("%2d:%02d:%02d", h, m, s);
    }


}
