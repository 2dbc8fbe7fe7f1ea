/*
 * Shows a bottom sheet for recharging coins, in one of two modes: recharging the user's own
 * balance or the partner's. Each show method builds a new dialog from dialog_recharge_coin, sets
 * which header views are visible, loads the balance and the package list through a new
 * PayRepository, and passes the list to a RechargeAdapter. Tapping a package opens a
 * LoveShowPayBuilder sheet. The action chosen there goes to pay, which runs the PayManager
 * recharge and reports the result to the PayCoinListener. On success it also dismisses the
 * recharge dialog. The partner mode's back button closes its dialog and builds a fresh own-mode
 * dialog.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.forum.view.widget.showlove.LoveShowPayBuilder;
import com.ixvirio.app.presentation.home.model.CoinModel;
import com.ixvirio.app.presentation.home.model.EnAiCoinModel;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Instances hold no state of their own; all views, data and listeners are wired up by the static
 * show methods.
 */
public class RechargeCoinDialog extends BottomSheetDialog {
    public RechargeCoinDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 自己给自己充值
     *
     * @param context        context
     * @param payCoinListener payCoinListener
     */
    public static void showDialog(Context context, PayCoinListener payCoinListener) {
        // Inflated without a parent because setContentView attaches it. After that, getParent
        // returns the sheet container created by BottomSheetDialog.
        View view = View.inflate(context, R.layout.dialog_recharge_coin, null);
        RechargeCoinDialog bottomSheetDialog = new RechargeCoinDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(view);
        // This must come after setContentView, because the container that carries the
        // BottomSheetBehavior only becomes the view's parent then.
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        from.setPeekHeight(DisplayHelper.dpToPx(485));

        View viewBack = view.findViewById(R.id.img_back);
        ImageView head = view.findViewById(R.id.head);
        TextView mTvBillList = view.findViewById(R.id.my_bill);
        TextView mTvGiveOther = view.findViewById(R.id.give_other);
        TextView mTvTitle = view.findViewById(R.id.title);
        TextView mTvBalanceTxt = view.findViewById(R.id.text);
        TextView mTvBalance = view.findViewById(R.id.balance);
        // Own-mode header: no back arrow and no partner avatar, but the bill link is shown.
        viewBack.setVisibility(View.GONE);
        head.setVisibility(View.GONE);
        mTvBillList.setVisibility(View.VISIBLE);
        mTvGiveOther.setVisibility(View.GONE);
        mTvBalanceTxt.setText("余额：");
        mTvTitle.setText("恩爱币充值");
        PayRepository payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));
        // The request is asynchronous, so the balance text may be filled after the sheet is
        // already visible. Calling super first keeps DefaultSubscriber's own handling.
        payRepository.getMyCoin(new DefaultSubscriber<CoinModel>() {
            @Override
            public void onNext(CoinModel coinModel) {
                super.onNext(coinModel);
                mTvBalance.setText(String.valueOf(coinModel.getCoin()));
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // false marks own mode. The adapter starts with an empty list and is filled later by
        // obtainCoinList.
        RechargeAdapter adapter = new RechargeAdapter(bottomSheetDialog, false, payCoinListener);
        recyclerView.setAdapter(adapter);
        // The sheet is shown before the package list arrives, so it opens with no rows and fills
        // in when the response comes back.
        bottomSheetDialog.show();
        // Type 1 requests the own-recharge packages, while partner mode requests type 2. Only this
        // response sets the channel, which the adapter later hands to the pay sheet.
        payRepository.obtainCoinList(1, new DefaultSubscriber<EnAiCoinModel>() {
            @Override
            public void onNext(EnAiCoinModel enAiCoinModel) {
                super.onNext(enAiCoinModel);
                if (adapter != null) {
                    adapter.setDataList(enAiCoinModel.getList());
                    adapter.setChannel(enAiCoinModel.getChannel());
                }
            }
        });

        mTvBillList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看账单
                Router.Home.createTransactionRecordsStation().start(context);
            }
        });

        mTvGiveOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current sheet is dismissed first, so only one recharge sheet is on screen
                // when the partner one is built.
                bottomSheetDialog.dismiss();
                //另一半充值
                showOtherDialog(context, payCoinListener);
            }
        });

    }

    /**
     * 给另一半充值
     *
     * @param context context
     */
    public static void showOtherDialog(Context context, PayCoinListener payCoinListener) {
        View view = View.inflate(context, R.layout.dialog_recharge_coin, null);
        RechargeCoinDialog bottomSheetDialog = new RechargeCoinDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(view);
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        from.setPeekHeight(DisplayHelper.dpToPx(485));
        View viewBack = view.findViewById(R.id.img_back);
        ImageView head = view.findViewById(R.id.head);
        // The partner avatar comes from the logged-in account's couple info. It shows a
        // placeholder until it loads and is cropped to a circle.
        GlideApp.with(head.getContext())
                .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .placeholder(R.drawable.item_empty)
                .apply(RequestOptions.circleCropTransform())
                .into(head);
        TextView mTvBillList = view.findViewById(R.id.my_bill);
        TextView mTvGiveOther = view.findViewById(R.id.give_other);
        TextView mTvTitle = view.findViewById(R.id.title);
        TextView mTvBalanceTxt = view.findViewById(R.id.text);
        TextView mTvBalance = view.findViewById(R.id.balance);
        // Partner-mode header: back arrow and avatar are shown, the bill link is hidden.
        viewBack.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        mTvBillList.setVisibility(View.GONE);
        mTvGiveOther.setVisibility(View.GONE);
        mTvBalanceTxt.setText("另一半的余额：");
        mTvTitle.setText("为另一半充值恩爱币");
        PayRepository payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));
        // Fetches the partner's balance rather than the user's own.
        payRepository.getLoverCoin(new DefaultSubscriber<CoinModel>() {
            @Override
            public void onNext(CoinModel coinModel) {
                super.onNext(coinModel);
                mTvBalance.setText(String.valueOf(coinModel.getCoin()));
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // true is passed as isOther to mark partner mode.
        RechargeAdapter adapter = new RechargeAdapter(bottomSheetDialog, true, payCoinListener);
        recyclerView.setAdapter(adapter);
        bottomSheetDialog.show();
        // Type 2 requests the partner packages. setChannel is not called here, so the adapter's
        // channel stays null and LoveShowPayBuilder receives null.
        payRepository.obtainCoinList(2, new DefaultSubscriber<EnAiCoinModel>() {
            @Override
            public void onNext(EnAiCoinModel enAiCoinModel) {
                super.onNext(enAiCoinModel);
                if (adapter != null) {
                    adapter.setDataList(enAiCoinModel.getList());
                }
            }
        });

        // Going back does not reuse the earlier own-mode dialog. showDialog builds a new one and
        // repeats both requests.
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                bottomSheetDialog.dismiss();
                showDialog(context, payCoinListener);
            }
        });

    }


    /**
     * Lists recharge packages, one row each with price, coin count and an optional bonus text. It
     * keeps the owning dialog so that a successful payment can dismiss it.
     */
    static class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
        /**
         * Starts empty, so getItemCount is 0 until data arrives. setDataList stores the given list
         * as it is, so a null list would make getItemCount throw.
         */
        List<EnAiCoinModel.ListBean> dataList = new ArrayList<>();
        private RechargeCoinDialog bottomSheetDialog;
        private Context mContext;
        private boolean isOther;
        private PayCoinListener mPayCoinListener;
        private String channel;

        public RechargeAdapter(RechargeCoinDialog bottomSheetDialog, boolean isOther, PayCoinListener payCoinListener) {
            this.bottomSheetDialog = bottomSheetDialog;
            this.isOther = isOther;
            mPayCoinListener = payCoinListener;
        }

        public void setDataList(List<EnAiCoinModel.ListBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        @NonNull
        @Override
        public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context is captured when rows are created. The click handlers use it for the pay
            // sheet, and pay casts it to Activity.
            mContext = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_coin, parent, false);
            return new RechargeViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
            // Price and count are turned into text by concatenation; for example, a price of 6 is
            // shown as "¥6".
            holder.mTvPrice.setText("¥" + dataList.get(position).getPrice());
            holder.mTvXinBi.setText("" + dataList.get(position).getCount());
            // Visibility is set in both branches because recycled holders keep the state from
            // their previous row.
            if (StringUtils.isEmpty(dataList.get(position).getDesc())) {
                holder.mTvGive.setVisibility(View.GONE);
            } else {
                holder.mTvGive.setVisibility(View.VISIBLE);
                holder.mTvGive.setText(dataList.get(position).getDesc());
            }
            // The listener captures the position at bind time. notifyDataSetChanged in setDataList
            // rebinds every row, which refreshes that captured position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title shows the price to pay, amount is left empty, and channel is
                    // whatever the list response set (null in partner mode).
                    BottomSheet bottomSheet = new LoveShowPayBuilder(mContext)
                            .title("需支付" + dataList.get(position).getPrice())
                            .amount("")
                            .channel(channel)
                            .setOnBottomDialogDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            })
                            .setActionListener((sheet, action) -> {
                                // The chooser is closed before paying. The action string it
                                // reports is used as the payment channel.
                                sheet.dismiss();
                                pay(mContext, action, dataList.get(position), bottomSheetDialog, mPayCoinListener);
                            })
                            .build();
                    // Tapping outside closes the chooser without starting a payment.
                    bottomSheet.setCanceledOnTouchOutside(true);
                    bottomSheet.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class RechargeViewHolder extends RecyclerView.ViewHolder {
            TextView mTvXinBi, mTvPrice, mTvGive;

            public RechargeViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvXinBi = itemView.findViewById(R.id.tv_xinbi);
                mTvPrice = itemView.findViewById(R.id.tv_price);
                mTvGive = itemView.findViewById(R.id.tv_give);
            }
        }
    }

    /**
     * Recharges a quantity of 1 of the package's module and product. The work is subscribed on the
     * io scheduler and observed on the main thread, so the toasts, listener calls and dismiss
     * below all run on the UI thread.
     */
    private static void pay(Context context, String payChannel, EnAiCoinModel.ListBean data, RechargeCoinDialog payCoinDialog, PayCoinListener payCoinListener) {
        //购买
        new PayManager().recharge((Activity) context, data.getModule(), data.getProduct(), 1, payChannel, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A PayException with error type 1 is handled as a cancel. Every other
                        // error takes one of the failure branches, all of which call payFail and
                        // show the same toast.
                        if (e instanceof PayException && ((PayException) e).getErrorType() == 1) {
                            TipsToastTools.showLongToast("支付取消");
                            if (payCoinListener != null) {
                                payCoinListener.payCancel();
                            }
                        } else if (e instanceof BizException) {
                            if (payCoinListener != null) {
                                payCoinListener.payFail();
                            }
                            TipsToastTools.showLongToast("支付失败");
                            // For business errors, the message from the server's error bean is
                            // logged.
                            LogUtil.d("支付失败：{}", ((BizException) e).getErrorBean().getMessage());
                        } else if (e instanceof HttpException) {
                            if (payCoinListener != null) {
                                payCoinListener.payFail();
                            }
                            LogUtil.d("支付失败：{}", e.getMessage());
                            TipsToastTools.showLongToast("支付失败");
                        } else {
                            if (payCoinListener != null) {
                                payCoinListener.payFail();
                            }
                            LogUtil.d("支付失败");
                            TipsToastTools.showLongToast("支付失败");
                        }
                    }

                    // Only success dismisses the recharge dialog. After a cancel or failure it
                    // stays open, so another package can be chosen.
                    @Override
                    public void onNext(Void aVoid) {
                        TipsToastTools.showLongToast("支付成功");
                        if (payCoinListener != null) {
                            payCoinListener.paySuccess();
                        }
                        payCoinDialog.dismiss();
                    }
                });
    }

    /**
     * Callbacks from pay. Passing null is allowed, because pay null-checks the listener before
     * each call.
     */
    public interface PayCoinListener {
        /**
         * 支付成功
         */
        void paySuccess();

        /**
         * 支付失败
         */
        void payFail();

        /**
         * 取消支付
         */
        void payCancel();

    }
}
