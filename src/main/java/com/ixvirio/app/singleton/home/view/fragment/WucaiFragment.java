/*
 * Shows a single promotion screen: the layout is inflated and its views are bound in createView,
 * and any ad content is filled in at that point. With an ad set through setAdInfo, the screen
 * reports an ad show each time it becomes visible and an ad click when the button is tapped.
 * Without an ad, the button tries an app market on one ROM, falls back to a web page, and logs an
 * analytics event. setAdInfo must be called before the view is created, because renderView runs
 * only from createView.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.LauncherTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;

public class WucaiFragment extends BaseCompatFragment {

    public static final String TAG = WucaiFragment.class.getName();
    private static final String WUCAI_PKG = "com.wucaiapp.app";
    private static final String WUCAI_URL = "https://promo.example/";
    private TopBarLayout tlTopbar;
    private TextView tvTitle;
    private TextView tvTips;
    private ImageView ivLogo;
    private Button btn_download;
    /**
     * Null until setAdInfo is called; whether it is null decides between ad reporting and the
     * market or web fallback.
     */
    private AdEntity adEntity;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wucai, container, false);

        tlTopbar = rootView.findViewById(R.id.tl_topbar);
        tlTopbar.setTitleTextColor(Color.BLACK);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTips = rootView.findViewById(R.id.tv_tips1);
        ivLogo = rootView.findViewById(R.id.iv_logo);
        btn_download = rootView.findViewById(R.id.btn_download);
        // The listener is inherited from BaseCompatFragment; onClick below acts only on this
        // button's id.
        btn_download.setOnClickListener(this.customClickListener);

        // Runs after every view is bound, since it writes to tvTitle, tvTips, btn_download and
        // ivLogo.
        renderView();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_download) {
            onDownloadClick();
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
        // Fires on every change to visible, so hiding and showing the screen again reports another
        // show.
        if (this.adEntity != null && visibleToUser) {
            EventBus.postMain(AdReportEvent.class).onAdShowAction(this.getContext(), this.adEntity);
        }
    }

    public void setAdInfo(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    private void renderView() {

        // With no ad or no material the layout keeps the text and image it was inflated with.
        if (this.adEntity == null || this.adEntity.getMaterial() == null) {
            return;
        }

        this.tvTitle.setText(this.adEntity.getMaterial().getTitle());
        this.tvTips.setText(this.adEntity.getMaterial().getDesc());
        this.btn_download.setText(this.adEntity.getMaterial().getBtnText());
        if (!this.adEntity.getMaterial().getImageList().isEmpty()) {
            // The first image's URL is passed to both load and defaultOptions; later images are
            // ignored.
            GlideApp.with(this.ivLogo.getContext())
                    .load(this.adEntity.getMaterial().getImageList().get(0).getUrl())
                    .defaultOptions(this.adEntity.getMaterial().getImageList().get(0).getUrl())
                    .into(this.ivLogo);
        }
    }

    /**
     * 下载五彩
     */
    private void onDownloadClick() {

        if (this.adEntity != null) {
            EventBus.postMain(AdReportEvent.class).onAdClickAction(this.getActivity(), this.adEntity);
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.single.ads");

        } else {
            // Only when the reported ROM name is exactly "emui" is the named market tried; if
            // goToMarket returns false, or on any other ROM, the web page opens instead.
            if (RomUtils.getRom().getRomName().equals("emui")) {
                if (!LauncherTools.goToMarket(WUCAI_PKG, "com.huawei.appmarket")) {
                    toWucaiPage();
                }
            } else {
                toWucaiPage();
            }

            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.wucai");
        }

    }

    private void toWucaiPage() {
        try {
            // Any exception from building or starting the route is printed and swallowed, so the
            // user stays on this screen.
            Router.createStationWithUri(WUCAI_URL).start(this.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
