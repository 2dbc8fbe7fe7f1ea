/*
 * Shows a bottom sheet of gold recharge packages, fills it from two repository calls, and starts a
 * payment when a row is tapped. showDialog inflates the view and stores it in static fields,
 * together with the balance label and a new repository. It then fetches the balance and the
 * package list and wires the exchange and bill links. The dismiss listener clears those statics
 * only if they still belong to the dialog being dismissed. A tapped row opens a pay-channel sheet
 * whose action calls pay, which reports the outcome to the caller's PayGoldListener and dismisses
 * the recharge sheet on success. One CoinRechargeEvent, registered on the first call, refreshes
 * the balance through the shared statics, so it always updates the newest sheet.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.forum.view.widget.showlove.LoveShowPayBuilder;
import com.ixvirio.app.presentation.home.model.EnaiGoldModel;
import com.ixvirio.app.presentation.home.model.GoldModel;
import com.ixvirio.app.presentation.home.repository.PayRepository;
import com.ixvirio.app.presentation.home.repository.api.PayApi;
import com.ixvirio.app.presentation.home.repository.datasource.PayRemoteDatasource;
import com.ixvirio.app.presentation.home.view.event.CoinRechargeEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom sheet listing gold recharge packages. The fields are static, so they always refer to the
 * views and repository of the most recently shown dialog, and are cleared when it is dismissed.
 */
public class RechargeGoldDialog extends BottomSheetDialog {
    //你爱币数量
    public static TextView balance;
    //视图
    public static View mView;
    //网络请求
    public static PayRepository payRepository;
    //充值成功监听（只注册一次）
    private static CoinRechargeEvent rechargeEvent;

    /**
     * showDialog passes R.style.BottomSheetDialogStyle as the theme; construction alone sets no
     * content view and no static fields.
     */
    public RechargeGoldDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each call builds a new dialog and overwrites every static field, so if an earlier sheet is
     * still open, balance refreshes go to the newest sheet instead.
     */
    public static void showDialog(final Context context, PayGoldListener payGoldListener) {
        //添加视图
        mView = View.inflate(context, R.layout.dialog_recharge_gold, null);
        //创建dialog
        RechargeGoldDialog payGoldDialog = new RechargeGoldDialog(context, R.style.BottomSheetDialogStyle);
        //设置视图
        payGoldDialog.setContentView(mView);
        // Keeps this dialog's own view so the dismiss listener can tell whether a later showDialog
        // call has since replaced the statics.
        final View dialogView = mView;
        payGoldDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the shared fields only when they still belong to this dialog; clearing
                // them unconditionally would blank the balance refresh of a newer sheet that is
                // still showing.
                if (mView == dialogView) {
                    mView = null;
                    balance = null;
                    payRepository = null;
                }
            }
        });
        //设置弹出高度
        BottomSheetBehavior<View> from = BottomSheetBehavior.from((View) mView.getParent());
        // BottomSheetBehavior.from needs the sheet container that setContentView placed mView in,
        // so this lookup must come after that call; the sheet first opens 485 dp high.
        from.setPeekHeight(DisplayHelper.dpToPx(485));
        //小爱币兑换
        TextView coinExchange = mView.findViewById(R.id.coin_exchange);
        //金多多账单
        TextView goldBill = mView.findViewById(R.id.gold_bill);
        //余额
        TextView textYu = mView.findViewById(R.id.text);
        //你爱币数量
        balance = mView.findViewById(R.id.balance);
        textYu.setText("余额：");
        //网络请求
        payRepository = new PayRepository(new PayRemoteDatasource(new PayApi()));
        //更新爱币数量
        upsetBalance();
        //列表
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        // Rows stack vertically, with the shape_recharge_line drawable drawn as the divider
        // between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.shape_recharge_line));
        recyclerView.addItemDecoration(itemDecoration);

        //初始化adapter
        RechargeAdapter adapter = new RechargeAdapter(payGoldDialog, payGoldListener);
        // The adapter starts with an empty list, so the sheet shows no rows until obtainGoldList
        // delivers.
        recyclerView.setAdapter(adapter);
        //显示dialog
        payGoldDialog.show();
        //获取列表
        payRepository.obtainGoldList(new DefaultSubscriber<EnaiGoldModel>() {
            @Override
            public void onNext(EnaiGoldModel enAiGoldModel) {
                // The package list and the pay channel both come from the same response.
                super.onNext(enAiGoldModel);
                if (adapter != null) {
                    // setDataList swaps in the response's list and redraws. The channel is set
                    // afterwards, but it is only read when a row is tapped, so this order does not
                    // affect drawing.
                    adapter.setDataList(enAiGoldModel.getList());
                    adapter.setChannel(enAiGoldModel.getChannel());
                }
            }
        });
        //小爱币兑换
        coinExchange.setOnClickListener(new View.OnClickListener() {
            // Opens the exchange dialog on top; this sheet stays open underneath.
            @Override
            public void onClick(View v) {
                //爱币兑换
                RechargeExchangeDialog.showDialog(context);
            }
        });
        //金多多账单
        goldBill.setOnClickListener(new View.OnClickListener() {
            // Opens the transaction records screen with the gold flag set; this sheet stays open.
            @Override
            public void onClick(View v) {
                //交易记录
                Router.Home.createTransactionRecordsStation()
                        .setIsGold(true)
                        .start(context);
            }
        });
        //充值成功刷新爱币
        if (rechargeEvent == null) {
            // The static null check means the listener is registered once for the class, not once
            // per dialog. It reads the statics at event time, so it refreshes whichever sheet is
            // current and does nothing while none is shown.
            rechargeEvent = new CoinRechargeEvent() {
                // Registered once. The refresh writes into the static balance view,
                // which belongs to the latest dialog.
                @Override
                public void updateGoldSuccess() {
                    upsetBalance();
                }
            };
            EventBus.register(rechargeEvent);
        }
    }

    //刷新爱币数量
    private static void upsetBalance() {
        // Writes into the static balance field; does nothing while no dialog is showing.
        if (payRepository == null) {
            return;
        }
        // The balance arrives asynchronously, and the dialog may be dismissed before then.
        payRepository.getMyGold(new DefaultSubscriber<GoldModel>() {
            @Override
            public void onNext(GoldModel bubbleModel) {
                super.onNext(bubbleModel);
                // balance is re-read when the callback runs: dismiss may have cleared it, or a
                // newer dialog may have replaced it, and the text then goes to that newer view.
                if (balance != null) {
                    balance.setText(String.valueOf(bubbleModel.getCoin()));
                }
            }

        });
    }

    //adapter
    static class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
        //dialog
        private RechargeGoldDialog bottomSheetDialog;
        /**
         * Starts empty so getItemCount returns 0 before the list loads; setDataList replaces this
         * reference rather than copying into it.
         */
        List<EnaiGoldModel.ListBean> dataList = new ArrayList<>();
        /**
         * Set in onCreateViewHolder, so it is null until the first holder exists; row clicks,
         * which use it, can only happen after that.
         */
        private Context mContext;
        private PayGoldListener mPayGoldListener;

        /**
         * The pay channel from the list response, handed to the channel-picker sheet; it is null
         * until the list loads.
         */
        private String channel;

        public RechargeAdapter(RechargeGoldDialog bottomSheetDialog, PayGoldListener payGoldListener) {
            this.bottomSheetDialog = bottomSheetDialog;
            this.mPayGoldListener = payGoldListener;
        }

        public void setDataList(List<EnaiGoldModel.ListBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public RechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Keeps the parent's context for the row click handler, which builds the pay sheet
            // with it and passes it on to pay.
            mContext = parent.getContext();
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_gold, parent, false);

            return new RechargeViewHolder(root);

        }

        @Override
        public void onBindViewHolder(RechargeViewHolder holder, int position) {
            // The price is prefixed with the yuan sign, e.g. a price of 6 shows as "¥6", and the
            // count is turned into text by concatenation.
            holder.mTvPrice.setText("¥" + dataList.get(position).getPrice());
            holder.mTvGold.setText(dataList.get(position).getCount() + "");
            // Both branches set visibility because holders are recycled; without the GONE branch,
            // a row with an empty description could keep the previous row's bonus label.
            if (StringUtils.isEmpty(dataList.get(position).getDesc())) {
                holder.mTvGive.setVisibility(View.GONE);
            } else {
                holder.mTvGive.setVisibility(View.VISIBLE);
                holder.mTvGive.setText(dataList.get(position).getDesc());
            }
            // A new listener is attached on every bind and captures this bind's position; it reads
            // dataList at that position when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The channel-picker sheet is titled with the package price and offers the
                    // channel from the list response.
                    final BottomSheet bottomSheet = new LoveShowPayBuilder(mContext)
                            .title("需支付" + dataList.get(position).getPrice())
                            .amount("")
                            .channel(channel)
                            .setOnBottomDialogDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            })
                            .setActionListener((sheet, payChannel) -> {
                                // The picker closes before payment starts, while the recharge
                                // sheet stays open until pay reports success.
                                sheet.dismiss();
                                // Passes the tapped package, the owning recharge dialog and the
                                // caller's listener.
                                pay(mContext, payChannel, dataList.get(position), bottomSheetDialog,
                                        mPayGoldListener);
                            })
                            .build();
                    // Tapping outside closes the picker without starting a payment.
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
            TextView mTvGold;
            TextView mTvPrice;
            TextView mTvGive;

            public RechargeViewHolder(View itemView) {
                super(itemView);
                mTvGold = itemView.findViewById(R.id.tv_gold);
                mTvPrice = itemView.findViewById(R.id.tv_price);
                mTvGive = itemView.findViewById(R.id.tv_give);
            }
        }
    }

    /**
     * Requests a recharge of quantity 1 for the package's module and product on the chosen
     * channel. The work runs on the io scheduler and its results arrive on the main thread.
     * Success shows a toast, calls paySuccess and dismisses payGoldDialog; each error path calls
     * payCancel or payFail.
     */
    private static void pay(Context context, String payChannel, EnaiGoldModel.ListBean listBean, RechargeGoldDialog
            payGoldDialog, PayGoldListener payGoldListener) {
        new PayManager().recharge((Activity) context, listBean.getModule(), listBean.getProduct(), 1, payChannel, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only a PayException with error type 1 counts as a cancel and goes to
                        // payCancel. Any other PayException falls through to the last branch and
                        // is reported as a failure.
                        if (e instanceof PayException && ((PayException) e).getErrorType() == 1) {
                            //用户取消支付
                            TipsToastTools.showLongToast("支付取消");
                            if (payGoldListener != null) {
                                payGoldListener.payCancel();
                            }
                        } else if (e instanceof BizException) {
                            // The three failure branches differ only in what they log: the error
                            // bean's message for BizException, the exception message for
                            // HttpException, and a bare line otherwise.
                            if (payGoldListener != null) {
                                payGoldListener.payFail();
                            }
                            TipsToastTools.showLongToast("支付失败");
                            LogUtil.d("支付失败：{}", ((BizException) e).getErrorBean().getMessage());
                        } else if (e instanceof HttpException) {
                            if (payGoldListener != null) {
                                payGoldListener.payFail();
                            }
                            LogUtil.d("支付失败：{}", e.getMessage());
                            TipsToastTools.showLongToast("支付失败");
                        } else {
                            if (payGoldListener != null) {
                                payGoldListener.payFail();
                            }
                            LogUtil.d("支付失败");
                            TipsToastTools.showLongToast("支付失败");
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Toast and listener run before the dismiss below, so a listener that
                        // closes its own dialog, as RechargeGoldPayDialog's does, acts while this
                        // sheet is still showing.
                        TipsToastTools.showLongToast("支付成功");
                        if (payGoldListener != null) {
                            payGoldListener.paySuccess();
                        }
                        // Closes the recharge sheet; its dismiss listener then clears the statics
                        // if they still belong to it.
                        payGoldDialog.dismiss();

                    }
                });
    }


    /**
     * pay calls paySuccess from onNext, payCancel on a user cancel and payFail on any other error;
     * a null listener is simply skipped.
     */
    public interface PayGoldListener {
        void paySuccess();

        void payCancel();

        void payFail();
    }
}
