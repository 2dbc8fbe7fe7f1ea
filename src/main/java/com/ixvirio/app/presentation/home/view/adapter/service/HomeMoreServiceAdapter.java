/*
 * Feeds an AdapterView with service entries, each shown as an icon, a title and a red dot, reusing
 * rows through a holder kept in the view tag. Each newly inflated row is forced to serviceWidth.
 * The red dot shows while the entry has red-hit info and HomeHelper does not yet record its module
 * as read. Unless HomeHelper reports a click as too fast, a tap marks the module read, then opens
 * the garden Flutter page through FlutterBoost or hands the URL to HomeHelper.flutterJump, and
 * finally redraws every row.
 */
package com.ixvirio.app.presentation.home.view.adapter.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;

import java.util.HashMap;
import java.util.List;

public class HomeMoreServiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;// 布局装载器对象
    private Context context;
    private List<ServiceInfoEntity> mData;
    /**
     * Width in pixels applied to each newly inflated row's layout params; recycled rows keep the
     * width they were given when first inflated.
     */
    private int serviceWidth;

    public HomeMoreServiceAdapter(Context context, int serviceWidth, List<ServiceInfoEntity> mData) {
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
        // Only new rows are inflated and sized. The holder is stored in the view's tag and read
        // back on reuse, so every field below must be set on each call to clear the previous
        // item's state.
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

        GlideApp.with(context).load(new GlideUriBuilder(serviceInfoEntity.getIconUrl()).build()).into(serviceHolder.ivIcon);
        serviceHolder.tvTitle.setText(serviceInfoEntity.getTitle());
        // Both branches set visibility so that a recycled row does not keep a dot from another
        // entry.
        if (serviceInfoEntity.getRedHitInfo() != null && !HomeHelper.checkServiceIsRead(mData.get(position).getModuleId())) {
            serviceHolder.redView.setVisibility(View.VISIBLE);
        } else {
            serviceHolder.redView.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, replacing the one left by the row's previous
        // entry; it captures the entry bound in this call.
        serviceHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeHelper.isFastClick()) {
                    return;
                }

                HomeHelper.readServiceRedHit(serviceInfoEntity.getModuleId());
                String jumpUrl = serviceInfoEntity.getJumpUrl();
                LogUtil.d("onclick jumpUrl:" + jumpUrl);
                // Any jump URL containing ixvirio.garden takes this route: an analytics event, an
                // initData call on the Flutter channel with no arguments, then garden_page opened
                // with empty arguments and request code 10086.
                if (jumpUrl.contains("ixvirio.garden")) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.garden");
                    String initData = "initData";
                    FlutterChannel.invokeMethod(initData, null);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter://garden_page")
                            .arguments(new HashMap<>())
                            .requestCode(10086).build();
                    FlutterBoost.instance().open(options);

                } else {
                    HomeHelper.flutterJump(jumpUrl);
                }
                // Redraws all rows, so the dot of the module just marked read is hidden on the
                // next bind.
                HomeMoreServiceAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so that reused rows skip repeated findViewById calls.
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
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<ServiceInfoEntity> newData) {
        this.mData = newData;
        notifyDataSetChanged();
    }
}
