/*
 * Shows a bottom sheet that exchanges coin balance for gold. Its state lives in static fields
 * shared across calls: the last known balance, the content view, the repository, the balance
 * TextView and the adapter. showDialog fills these fields, upsetBalance and upsetExchangeList read
 * them, and the dismiss listener clears the view-related ones. Tapping a row checks the cached
 * balance, asks for confirmation, then calls doGoldExchange. On success the balance and list are
 * fetched again and a CoinRechargeEvent is posted on the main thread.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.CoinModel;
import com.ixvirio.app.presentation.home.model.GoldExchangeListModel;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;
import com.ixvirio.app.presentation.home.view.event.CoinRechargeEvent;

import java.util.ArrayList;
import java.util.List;

public class RechargeExchangeDialog extends BottomSheetDialog {

    /**
     * Holds the last value from getMyCoin. It starts at 0, so any row costing more than 0 is
     * refused until the first response arrives. It is not reset on dismiss, so a new dialog starts
     * with the old value until its refresh lands.
     */
    private static int balance;
    public static View mView;
    public static PayRepository payRepository;
    public static TextView textViewBalance;
    private static RechargeAdapter adapter;


    public RechargeExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showDialog(Context context) {
        mView = View.inflate(context, R.layout.dialog_recharge_exchange, null);
        RechargeExchangeDialog bottomSheetDialog = new RechargeExchangeDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(mView);
        // Not cancelable, so the back key and outside taps do not close it; the img_back button
        // dismisses it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The fields are cleared only if they still belong to this dialog. If a later
                // showDialog has replaced them, dismissing the older dialog leaves the newer
                // dialog's references intact. payRepository and balance are kept.
                if (adapter != null && adapter.bottomSheetDialog == bottomSheetDialog) {
                    mView = null;
                    textViewBalance = null;
                    adapter = null;
                }
            }
        });
        // Needs the container set up by setContentView above, so the order of these calls matters.
        BottomSheetBehavior<View> from = BottomSheetBehavior.from((View) mView.getParent());
        from.setPeekHeight(DisplayHelper.dpToPx(485));


        // Kept in a static field so upsetBalance can reach it. It is null-checked there because a
        // dismiss may have cleared it before the response arrives.
        textViewBalance = mView.findViewById(R.id.balance);

        mView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Must be assigned before upsetBalance and upsetExchangeList, because both read this
        // static field.
        payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));

        upsetBalance();

        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The adapter is stored in the static field before the list request, so the response can
        // find it.
        recyclerView.setAdapter(adapter = new RechargeAdapter(bottomSheetDialog));
        bottomSheetDialog.show();

        upsetExchangeList();

    }

    /**
     * 刷新余额
     */
    private static void upsetBalance() {
        // The cached balance is updated even if the dialog has closed; the text is updated only
        // while the view reference is still set.
        payRepository.getMyCoin(new DefaultSubscriber<CoinModel>() {
            @Override
            public void onNext(CoinModel coinModel) {
                super.onNext(coinModel);
                balance = coinModel.getCoin();
                if (textViewBalance != null) {
                    textViewBalance.setText(String.valueOf(coinModel.getCoin()));
                }
            }
        });
    }

    /**
     * 刷新兑换列表
     */
    private static void upsetExchangeList() {
        // If the dialog was dismissed before the response arrives, adapter is null and the list is
        // dropped.
        payRepository.getGoldExchangeList(new DefaultSubscriber<GoldExchangeListModel>() {
            @Override
            public void onNext(GoldExchangeListModel exchangeListModel) {
                super.onNext(exchangeListModel);
                if (adapter != null) {
                    adapter.setDataList(exchangeListModel.getList());
                }
            }
        });
    }

    static class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
        /**
         * Starts empty; setDataList stores the given list as it is, without copying.
         */
        List<GoldExchangeListModel.ListBean> dataList = new ArrayList<>();
        private RechargeExchangeDialog bottomSheetDialog;
        private Context mContext;
        private ConfirmDialog mTipDialog = null;


        public RechargeAdapter(RechargeExchangeDialog bottomSheetDialog) {
            this.bottomSheetDialog = bottomSheetDialog;
        }

        public void setDataList(List<GoldExchangeListModel.ListBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Captured for the confirm dialog and the error dialogs shown from click handlers.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_gold_exchange, parent, false);
            return new RechargeViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
            // Rows display the server's description strings. The numeric coin value is only used
            // for the balance check.
            holder.mTvCoin.setText(dataList.get(position).getCoin_desc());
            holder.mTvGold.setText(dataList.get(position).getGold_desc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared against the cached balance. For example, with a balance of 50, a
                    // row costing 100 shows the toast and stops, while a row costing exactly 50
                    // goes on to confirmation.
                    if (dataList.get(position).getCoin() > balance) {
                        TipsToastTools.showToast("恩爱币余额不足");
                        return;
                    }
                    String message = "确定用" + dataList.get(position).getCoin_desc() + "兑换" + dataList.get(position).getGold_desc() + "?";
                    mTipDialog = new ConfirmDialog(mContext);
                    mTipDialog.hasCancelButton();
                    mTipDialog.setMessage(message);
                    mTipDialog.setMessageBold(true);
                    mTipDialog.setMessageSize(17);
                    mTipDialog.setConfirmText("确认兑换");
                    mTipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();

                            PayRepository payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));

                            payRepository.doGoldExchange(new DefaultSubscriber<Void>() {
                                @Override
                                public void onNext(Void result) {
                                    super.onNext(result);
                                    LogUtil.d("gold exchange result :", result);
                                    TipsToastTools.showToast("兑换成功，金币已到账");
                                    // The refresh uses the static repository and adapter. If the
                                    // sheet was closed meanwhile, the balance is still refetched
                                    // but the list update is dropped.
                                    upsetBalance();
                                    upsetExchangeList();
                                    // Notifies listeners on the main thread that gold was
                                    // credited.
                                    EventBus.postMain(CoinRechargeEvent.class).updateGoldSuccess();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // super.onError runs first. A BizException with code 662504
                                    // shows the server message as a toast, and only if that
                                    // message is non-empty. Any other BizException shows its
                                    // message in an error dialog, and other errors get a generic
                                    // network message.
                                    super.onError(e);
                                    LogUtil.d("exchange err-> {}", e);
                                    if (e instanceof BizException) {
                                        BizErrorData errorBean = ((BizException) e).getErrorBean();

                                        if (errorBean.getCode() == 662504) {
                                            String message = errorBean.getMessage();
                                            if (!TextUtils.isEmpty(message)) {
                                                TipsToastTools.showToast(message);
                                            }
                                        } else {
                                            TipDialogTools.showError(mContext, errorBean.getMessage());
                                        }
                                    } else {
                                        TipDialogTools.showError(mContext, "网络不给力，请稍后再试");
                                    }
                                }
                            }, dataList.get(position).getProduct());
                        }
                    });
                    mTipDialog.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class RechargeViewHolder extends RecyclerView.ViewHolder {
            TextView mTvGold, mTvCoin;

            public RechargeViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvGold = itemView.findViewById(R.id.tv_gold);
                mTvCoin = itemView.findViewById(R.id.tv_coin);
            }
        }
    }


}
