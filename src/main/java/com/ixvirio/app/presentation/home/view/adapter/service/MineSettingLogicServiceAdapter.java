/*
 * Feeds an AdapterView with service entries shown as an icon, a title and a red dot, reusing rows
 * through a holder kept in the view tag and forcing each new row to serviceWidth. The dot shows
 * while the entry has red-hit info and HomeHelper has not yet recorded its module as read. Unless
 * HomeHelper flags a tap as too fast, the tap sends analytics, marks the module read and passes
 * the jump URL to HomeHelper.flutterJump. Unlike HomeMoreServiceAdapter, this adapter loads the
 * icon URL straight into Glide and does not redraw after a tap.
 */
package com.ixvirio.app.presentation.home.view.adapter.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;

import java.util.List;

public class MineSettingLogicServiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;// 布局装载器对象
    private Context context;
    private List<ServiceInfoEntity> mData;
    /**
     * Width in pixels set on each newly inflated row; reused rows keep the width from their first
     * inflation.
     */
    private int serviceWidth;

    public MineSettingLogicServiceAdapter(Context context, int serviceWidth, List<ServiceInfoEntity> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.serviceWidth = serviceWidth;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();//返回项数
    }

    /**
     * 获取某一位置的数据
     */
    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 获取唯一标识
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ServiceHolder serviceHolder;
        final ServiceInfoEntity serviceInfoEntity = mData.get(position);
        // Only new rows are inflated and sized. Reused rows return their holder from the tag, so
        // every view below is set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_service_logic, parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.width = serviceWidth;
            convertView.setLayoutParams(params);
            serviceHolder = new ServiceHolder(convertView);
            convertView.setTag(serviceHolder);
        } else {
            serviceHolder = (ServiceHolder) convertView.getTag();
        }

        // The icon URL is passed to Glide as a plain string, without the GlideUriBuilder that the
        // other service adapters use.
        GlideApp.with(context).load(serviceInfoEntity.getIconUrl()).into(serviceHolder.ivIcon);
        serviceHolder.tvTitle.setText(serviceInfoEntity.getTitle());
        // Both branches set visibility so that a reused row does not show a dot left by another
        // entry.
        if (serviceInfoEntity.getRedHitInfo() != null&& !HomeHelper.checkServiceIsRead(mData.get(position).getModuleId())){
            serviceHolder.redView.setVisibility(View.VISIBLE);
        } else {
            serviceHolder.redView.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind; it captures this call's position
        // and entity.
        serviceHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeHelper.isFastClick()){
                    return;
                }
                // Sends two analytics events: one with the service id as its label, and one with
                // the id appended to the event name. For example, id 12 gives
                // "com.ixvirio.third.service.new12". The id and module id come from
                // HomeHelper.mineServiceList at this position, while the jump URL comes from
                // mData, so both lists must be in the same order.
                MobclickAgent.onEvent(context, "com.ixvirio.third.service.new", String.valueOf(HomeHelper.mineServiceList.get(position).getId()));
                MobclickAgent.onEvent(context, "com.ixvirio.third.service.new"+HomeHelper.mineServiceList.get(position).getId());
                HomeHelper.readServiceRedHit(HomeHelper.mineServiceList.get(position).getModuleId());
                HomeHelper.flutterJump(serviceInfoEntity.getJumpUrl());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so reused rows skip findViewById.
     */
    class ServiceHolder {
        private View rlParent;
        private ImageView ivIcon;
        private TextView tvTitle;
        private View redView;


        public ServiceHolder(View itemView) {
            this.rlParent = itemView.findViewById(R.id.rl_parent);
            this.ivIcon = itemView.findViewById(R.id.iv_icon);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.redView = itemView.findViewById(R.id.red_view);
        }
    }

    /**
     * Swaps in the new list reference without copying it and redraws all rows.
     */
    public void setData(List<ServiceInfoEntity> newData) {
        this.mData = newData;
        notifyDataSetChanged();
    }
}
