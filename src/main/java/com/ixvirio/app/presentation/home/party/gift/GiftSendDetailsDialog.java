/*
 * Centered popup that lists gift-sending records for one rid and sessionId, loaded page by page
 * through GiftDetailsPresenter. onCreate builds the views, creates the presenter with this dialog
 * as its view, then sets up pull-to-refresh and load-more. Both handlers pass the refresh layout,
 * rid, sessionId and pageNo to the presenter. Results come back through showGiftSendDetails, which
 * replaces the rows for the first page and appends them for later pages.
 */
package com.ixvirio.app.presentation.home.party.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.adapter.GiftSendDetailsAdapter;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;
import com.ixvirio.app.presentation.home.party.gift.presenter.GiftDetailsPresenter;
import com.ixvirio.app.presentation.home.party.gift.view.GiftDetailsView;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class GiftSendDetailsDialog extends CenterPopupView implements GiftDetailsView {

    private ImageView iv_Close;
    private RecyclerView rvSendDetails;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged is how rows update.
     */
    private List<GiftSendDetailsEntity.ListBean> listBeans;
    private GiftSendDetailsAdapter detailsAdapter;
    private GiftDetailsPresenter detailsPresenter;
    private String sessionId;
    private int rid;
    /**
     * Last requested page, starting at 1; refresh resets it and load-more increments it before
     * each request.
     */
    private int pageNo = 1;
    private SmartRefreshLayout swRefresh;

    public GiftSendDetailsDialog(@NonNull Context context, String sessionId, int rid) {

        super(context);
        this.sessionId = sessionId;
        this.rid = rid;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_gift_send_details;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The order matters: initRefresh uses swRefresh from initView and detailsPresenter from
        // initData, so running it earlier would hit null fields.
        initView();
        initData();
        initRefresh();
    }

    private void initView() {
        iv_Close = findViewById(R.id.iv_close);
        iv_Close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        swRefresh = findViewById(R.id.giftDetailsSwipeRefreshLayout);

        rvSendDetails = findViewById(R.id.rv_giftDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSendDetails.setLayoutManager(layoutManager);

        listBeans = new ArrayList<>();
        detailsAdapter = new GiftSendDetailsAdapter(listBeans);

        rvSendDetails.setAdapter(detailsAdapter);
    }

    private void initData() {
        detailsPresenter = new GiftDetailsPresenter();
        detailsPresenter.setView(this);
    }

    private void initRefresh() {
        swRefresh.setVisibility(View.VISIBLE);
        swRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        swRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Starts a refresh, which reaches the refresh listener below and loads page 1 as the first
        // fill of the list.
        swRefresh.autoRefresh();
        swRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                detailsPresenter.getGiftSendDetails(refreshLayout, rid, sessionId, pageNo);
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: with page 1 shown, load-more asks for page 2.
                pageNo++;
                detailsPresenter.getGiftSendDetails(refreshLayout, rid, sessionId, pageNo);
            }
        });
    }

    /**
     * Caps the width at popupInfo.popupWidth, the same as the explain dialog.
     */
    @Override
    protected int getMaxWidth() {
        return popupInfo.popupWidth;
    }


    @Override
    public void showGiftSendDetails(GiftSendDetailsEntity result, int pageNo) {
        // The page number reported back decides the mode, not the field. Page 1 or lower clears
        // the rows, as after a refresh. Page 3, for example, is added after the rows of pages 1
        // and 2.
        if (pageNo <= 1){
            listBeans.clear();
        }
        listBeans.addAll(result.getList());
        detailsAdapter.notifyDataSetChanged();
    }
}
