/*
 * Bottom sheet that shows the current game-coin balance and the list of exchange methods, each
 * carrying a logic value. Tapping a method fetches that method's item list and stacks an
 * ExchangeBeansDialog over this sheet; a successful exchange there closes this sheet too. While it
 * is shown, the sheet is registered on the EventBus as an AssetUpdateEvent receiver, so a posted
 * asset update refetches the exchange index and refreshes only the balance text. Registration
 * happens in onCreate and is undone in dismiss.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.playpark.adapter.ExchangeBeanAdapter;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeIndexEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeListEntity;

import java.util.List;

public class ExchangeIndexDialog extends BottomPopupView implements AssetUpdateEvent {

    private TextView tvBeans;

    private RecyclerView rvExStyle;

    private TextView tvBeansList;

    private ExchangeIndexEntity exchangeIndexEntity;

    /**
     * Kept as a field so that click positions can be mapped back to the entity the adapter shows.
     */
    private List<ExchangeEntity> exchangeList;

    private final ParkRepository parkRepository;

    public ExchangeIndexDialog(Context context, ExchangeIndexEntity exchangeIndexEntity) {
        super(context);
        this.exchangeIndexEntity = exchangeIndexEntity;
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exchange_index;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EventBus.register(this);
        tvBeans = findViewById(R.id.tv_beans);
        tvBeansList = findViewById(R.id.tv_beans_list);
        rvExStyle = findViewById(R.id.rv_exStyle);

        // The first balance comes from the entity passed in; later values come from assetUpdate.
        tvBeans.setText(exchangeIndexEntity.getGameCoin());
        rvExStyle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_recharge_line));

        rvExStyle.addItemDecoration(decoration);

        exchangeList = exchangeIndexEntity.getExchangeList();
        ExchangeBeanAdapter adapter = new ExchangeBeanAdapter(exchangeList, false);
        rvExStyle.setAdapter(adapter);
        tvBeansList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the transaction records screen with the beans flag set; this sheet stays
                // open.
                Router.Home.createTransactionRecordsStation()
                        .setIsBeans(true)
                        .start(getContext());
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Repeated fast taps are dropped, so a double tap does not fire two list requests
                // and stack two sheets.
                if (PartyCommon.isFastClick()){
                    return;
                }
                int logic = exchangeList.get(position).getLogic();
                // Only onNext is overridden, so a failed request opens no sheet.
                parkRepository.getExchangeList(logic, new DefaultSubscriber<ExchangeListEntity>() {
                    @Override
                    public void onNext(ExchangeListEntity exchangeListEntity) {
                        super.onNext(exchangeListEntity);
                        // Shadows are off for the stacked sheet. Its listener dismisses this sheet
                        // after a successful exchange, so both sheets close together.
                        new XPopup.Builder(getContext())
                                .hasStatusBarShadow(false)
                                .hasShadowBg(false)
                                .asCustom(new ExchangeBeansDialog(getContext(), logic, exchangeListEntity, new ExchangeBeansDialog.ExchangeListener() {
                                    @Override
                                    public void exchangeSuc() {
                                        dismiss();
                                    }
                                })).show();
                    }
                });
            }
        });


    }

    /**
     * Unregistering here pairs with the register call in onCreate, so once the sheet is closed,
     * posted asset updates no longer reach it or touch its views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.unregister(this);
    }

    @Override
    public void assetUpdate() {
        parkRepository.getExchangeIndex(new DefaultSubscriber<ExchangeIndexEntity>(){
            @Override
            public void onNext(ExchangeIndexEntity exchangeIndexEntity) {
                super.onNext(exchangeIndexEntity);
                tvBeans.setText(exchangeIndexEntity.getGameCoin());
            }
        });
    }
}
