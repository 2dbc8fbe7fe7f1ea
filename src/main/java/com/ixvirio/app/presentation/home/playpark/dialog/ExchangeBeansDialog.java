/*
 * Bottom sheet that lists the items that can be bought with one kind of balance, chosen by the
 * logic value, and runs the purchase after a confirmation. The caller supplies an already-fetched
 * ExchangeListEntity. onCreate fills the title, balance label and balance from it, picks the
 * currency icon from logic, and builds the list only when the entity has items. Tapping an item
 * opens a ConfirmDialog. Confirming calls exchangeDo with the same logic and the item's product,
 * and on success posts an AssetUpdateEvent, notifies the listener and closes this sheet.
 */
package com.ixvirio.app.presentation.home.playpark.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.playpark.adapter.ExchangeBeanAdapter;
import com.ixvirio.app.presentation.home.playpark.event.AssetUpdateEvent;
import com.ixvirio.app.presentation.home.playpark.repository.ParkRepository;
import com.ixvirio.app.presentation.home.playpark.repository.api.ParkApi;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeEntity;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ExchangeListEntity;
import com.ixvirio.app.utils.LoadingDialogUtils;

import java.util.List;

public class ExchangeBeansDialog extends BottomPopupView {

    private TextView tvTitle;

    private ImageView ivBack;

    private TextView tvStyle;

    private TextView tvBalance;

    private RecyclerView rvEx;

    /**
     * Selects the currency: 1 shows the xinbi icon and any other value shows the score icon; the
     * value is also sent unchanged to exchangeDo.
     */
    private int logic;

    private ExchangeListEntity entity;

    private ExchangeBeanAdapter adapter;

    private List<ExchangeEntity> entityList;

    /**
     * Built once per dialog in the constructor and used only for the exchange request.
     */
    private final ParkRepository parkRepository;

    /**
     * May be null; it is checked before it is called.
     */
    private ExchangeListener listener;

    public ExchangeBeansDialog(Context context, int logic, ExchangeListEntity entity, ExchangeListener listener) {
        super(context);
        this.logic = logic;
        this.entity = entity;
        this.listener = listener;
        parkRepository = new ParkRepository(new ParkDatasource(new ParkApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exchange_beans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        tvStyle = findViewById(R.id.tv_style);
        tvBalance = findViewById(R.id.tv_balance);
        rvEx = findViewById(R.id.rv_ex);

        tvTitle.setText(entity.getTitle());
        tvStyle.setText(entity.getBalanceStr());
        tvBalance.setText(entity.getBalance());

        // setCompoundDrawables draws nothing for a drawable without bounds, so the chosen icon is
        // given a 20dp square before it is attached to the right of tvStyle.
        Drawable drawable;
        if (logic == 1){
            drawable = getResources().getDrawable(R.drawable.xinbi);
        }else {
            drawable = getResources().getDrawable(R.drawable.ic_park_score);
        }
        drawable.setBounds(0,0, SizeUtils.dp2px(20),SizeUtils.dp2px(20));
        tvStyle.setCompoundDrawables(null,null,drawable,null);

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With a null or empty list the RecyclerView gets no layout manager or adapter, so the
        // sheet shows only the header, balance and back button.
        if (entity.getList() != null && entity.getList().size() > 0){
            rvEx.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_recharge_line));

            rvEx.addItemDecoration(decoration);

            entityList = entity.getList();
            adapter = new ExchangeBeanAdapter(entityList, true);
            rvEx.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The position comes from an adapter built on this same entityList, so the index
                    // matches.
                    showTipsDialog(entityList.get(position));
                }
            });
        }
    }

    /**
     * Asks for confirmation before spending; the prompt is built from the item's price and title,
     * and the cancel button only closes the prompt.
     */
    private void showTipsDialog(final ExchangeEntity entity){

        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle("确定用"+entity.getPrice()+"兑换"+entity.getTitle()+"？");
        dialog.setConfirmText("确认兑换");
        dialog.setCancelText("取消");
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // The confirmation is closed before the request starts, and a loading dialog takes
                // its place while exchangeDo runs.
                dialog.dismiss();
                //兑换
                LoadingDialogUtils.showDialog("请稍后…");
                parkRepository.exchangeDo(logic, entity.getProduct(), new DefaultSubscriber<String>(){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LoadingDialogUtils.dismiss();
                        // On success the asset event makes registered receivers such as
                        // ExchangeIndexDialog refetch the balance. The listener is told next, and
                        // then this sheet closes and shows a success toast.
                        EventBus.postMain(AssetUpdateEvent.class).assetUpdate();
                        if (listener != null){
                            listener.exchangeSuc();
                        }
                        ExchangeBeansDialog.this.dismiss();
                        TipsToastTools.showOKToastShort(getContext(), "兑换成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the loading dialog is hidden and the error goes to
                        // PartyCommon.commonRequestErr; this sheet stays open so the user can pick
                        // another item.
                        LoadingDialogUtils.dismiss();
                        PartyCommon.commonRequestErr(getContext(), false, 0, e);
                    }
                });
            }
        });
        dialog.hasCancelButton();
        dialog.show();
    }

    /**
     * Callback for the opener, fired once per successful exchange before this sheet dismisses
     * itself.
     */
    public interface ExchangeListener{
        void exchangeSuc();
    }
}
