/*
 * Binds rich service entries into RecyclerView rows that show an icon, a title, a red dot and an
 * HTML description, and routes a tapped row to a screen chosen by its jump URL. The description is
 * the raw desc text when the detail type is 2; otherwise it is desc with its value filled in by
 * HomeHelper.replaceDetailsDefine. On click, the URL and module id are read from
 * HomeHelper.mineMoreServiceList at the row's position, not from mData. router marks the module
 * read, sends an analytics event, then matches the URL against fixed schemes before falling back
 * to Router.createStationWithUri.
 */
package com.ixvirio.app.presentation.home.view.adapter.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.model.ParamsModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;
import com.ixvirio.app.presentation.home.view.widget.RechargeGoldPayDialog;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.app.utils.UrlUtil;

import java.util.List;

import org.json.JSONObject;

public class MineSettingLogicMoreServiceAdapter extends RecyclerView.Adapter<MineSettingLogicMoreServiceAdapter.ServiceHolder> {

    private LayoutInflater inflater;// 布局装载器对象
    private Context context;
    private List<RichServiceInfoEntity> mData;

    public MineSettingLogicMoreServiceAdapter(Context context, List<RichServiceInfoEntity> mData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = mData;
    }

    public void setData(List<RichServiceInfoEntity> newData) {
        this.mData = newData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_more_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {
        final ServiceHolder serviceHolder = holder;
        final RichServiceInfoEntity serviceInfoEntity = mData.get(position);


        GlideApp.with(context).load(new GlideUriBuilder(serviceInfoEntity.getIconUrl()).build()).into(serviceHolder.ivIcon);
        serviceHolder.tvTitle.setText(serviceInfoEntity.getTitle());
        // Both branches set visibility so that a recycled row does not keep another entry's dot.
        if (serviceInfoEntity.getRedHitInfo() != null && !HomeHelper.checkServiceIsRead(mData.get(position).getModuleId())) {
            serviceHolder.redView.setVisibility(View.VISIBLE);
        } else {
            serviceHolder.redView.setVisibility(View.GONE);
        }

        // detail stays null when the entity has no detail or its desc is empty, and the text is
        // then set to an empty string so a recycled row loses its old description. Type 2 uses
        // desc as is; any other type passes desc and value to replaceDetailsDefine.
        String detail = null;
        if (serviceInfoEntity.getDetail() != null && !TextUtils.isEmpty(serviceInfoEntity.getDetail().getDesc())) {
            if (serviceInfoEntity.getDetail().getType() == 2) {
                detail = serviceInfoEntity.getDetail().getDesc();
            } else {
                detail = HomeHelper.replaceDetailsDefine(serviceInfoEntity.getDetail().getDesc(), serviceInfoEntity.getDetail().getValue());
            }
        }
        serviceHolder.tvDesc.setText(TextUtils.isEmpty(detail) ? "" : HtmlUtil.fromHtml(detail));

        serviceHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeHelper.isFastClick()) {
                    return;
                }

                // position is captured at bind time, and the URL and module id come from
                // HomeHelper.mineMoreServiceList rather than mData. Both lists must share order
                // and length for a tap to route the row the user sees.
                router(HomeHelper.mineMoreServiceList.get(position).getJumpUrl(), HomeHelper.mineMoreServiceList.get(position).getModuleId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches the row's child views once per holder so binds skip findViewById.
     */
    class ServiceHolder extends RecyclerView.ViewHolder {

        private View parent;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvDesc;
        private View redView;
        private ImageView ivArrow;

        public ServiceHolder(View itemView) {
            super(itemView);
            this.parent = itemView.findViewById(R.id.parent);
            this.ivIcon = itemView.findViewById(R.id.iv_icon);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvDesc = itemView.findViewById(R.id.tv_desc);
            this.redView = itemView.findViewById(R.id.red_view);
            this.ivArrow = itemView.findViewById(R.id.iv_arrow);
        }

    }


    /**
     * The read marking and the analytics event come before the try block, so they happen even when
     * routing throws. Any exception in a branch is printed and the tap ends there.
     */
    private void router(String router, String moduleId) {
        HomeHelper.readServiceRedHit(moduleId);
        MobclickAgent.onEvent(AppUtils.currentActivity(), "com.ixvirio.third.logic", moduleId);
        LogUtil.e("router = {}", router);
        try {
            // The first four schemes must match exactly, recharge matches as a substring and
            // trade.link as a prefix. The garden URL here opens the home screen on tab 3, whereas
            // HomeMoreServiceAdapter opens a Flutter page for it.
            if (router.equals("ixvirio://ixvirio.millcp")) {
                //百万情侣
                Router.Million.createMillionCoupleMainStation().start(AppUtils.currentActivity());
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.millcp");
            } else if (router.equals("ixvirio://ixvirio.bank")) {
                //银行
                Router.React.createReactStation().setTitle("银行").setRouteName("Bank").start(context);
            } else if (router.equals("ixvirio://ixvirio.garden")) {
                //种植
                Router.Home.createHomeStation().setTabIndex(3).start(AppUtils.currentActivity());
            } else if (router.equals("ixvirio://ixvirio.forum.index")) {
                //论坛热门
                Router.Home.createHomeStation().setTabIndex(1).setChildFragmentTabKey("hot").start(AppUtils.currentActivity());
            } else if (router.contains("ixvirio://ixvirio.recharge")) {
                MobclickAgent.onEvent(AppUtils.currentActivity(), "com.ixvirio.asset");
                // A boolean in the app's shared preferences chooses the recharge dialog; if the
                // key is absent, the default false picks the coin dialog.
                boolean openGoldPay = SPTools.getAppSP().getBoolean("open_gold_pay", false);
                if (openGoldPay){
                    RechargeGoldPayDialog.showDialog(AppUtils.currentActivity());
                } else {
                    RechargeCoinDialog.showDialog(AppUtils.currentActivity(), new RechargeCoinDialog.PayCoinListener() {
                        @Override
                        public void paySuccess() {
                            // After a successful coin payment the service data is refreshed with a
                            // null argument. Failure and cancel do nothing.
                            HomeHelper.updateMineLogicServiceData(null);
                        }

                        @Override
                        public void payFail() {

                        }

                        @Override
                        public void payCancel() {

                        }
                    });
                }
            } else if (router.startsWith("ixvirio://ixvirio.trade.link")) {
                //阿里百川
                JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(router);
                // The trade link is decoded to JSON, re-read as a ParamsModel, and its params
                // string is parsed again to get pid and url. optString yields an empty string for
                // a missing key. A malformed params string throws JSONException, which the outer
                // catch prints.
                String params = jsonObject.toString();
                Gson gson = new Gson();
                ParamsModel paramsModel = gson.fromJson(params, ParamsModel.class);
                JSONObject paramsJson = new JSONObject(paramsModel.getParams());
                String pid = paramsJson.optString("pid");
                String URL = paramsJson.optString("url");
                AppTools.openAliBaiChuan(AppUtils.currentActivity(), pid, URL);
            } else {
                // Any other URL goes to the generic URI router, started with the adapter's context
                // like the bank branch rather than with the current activity.
                Router.createStationWithUri(router).start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
