/*
 * Builds a bottom-sheet dialog that shows a coin package's price and coin count, then runs the
 * recharge when the user pays. showDialog inflates the layout and wires its buttons; the pay
 * button opens a second sheet to pick a payment action. The chosen action goes to pay, which
 * starts the recharge in the background and reports cancel, failure or success to the
 * PayCoinListener on the main thread. Only success dismisses the coin dialog.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.exception.PayException;
import com.dorrotro.common.pay.PayManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.forum.view.widget.showlove.LoveShowPayBuilder;
import com.ixvirio.app.presentation.home.model.EnAiCoinModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayCoinDialog extends BottomSheetDialog {
    public PayCoinDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * price is displayed as given, while the payment sheet title uses data.getPrice(). context
     * must be an Activity, because pay casts it once the user chooses a payment action.
     */
    public static void showDialog(Context context, String price, int enaiCoinCount,
                                  EnAiCoinModel.ListBean data, String channel, boolean isOther,
                                  PayCoinListener listener) {
        View view = View.inflate(context, R.layout.dialog_pay_xinbi, null);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvProtocol = view.findViewById(R.id.tv_agreement);
        View imgBack = view.findViewById(R.id.img_back);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvXinbi = view.findViewById(R.id.tv_xinbi);
        tvPrice.setText(price);
        tvXinbi.setText(enaiCoinCount + "恩爱币");
        tvProtocol.setText(Html.fromHtml(context.getString(R.string.pay_config)));
        PayCoinDialog bottomSheetDialog = new PayCoinDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(view);
        // After setContentView the layout sits inside the sheet container, so its parent is the
        // view BottomSheetBehavior controls; the 485dp peek height sets how tall the sheet first
        // opens.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(DisplayHelper.dpToPx(485));
        bottomSheetDialog.show();
        imgBack.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        tvPay.setOnClickListener(v -> {
            // The payment sheet's dismiss listener is empty, so closing it without choosing leaves
            // the coin dialog open and reports nothing.
            BottomSheet bottomSheet = new LoveShowPayBuilder(context).title("需支付" + data.getPrice()).amount("").channel(channel).setOnBottomDialogDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            }).setActionListener((dialog, action) -> {
                // The payment sheet closes before pay starts, and the action string it reports is
                // passed to recharge unchanged.
                dialog.dismiss();
                pay(context, action, data, bottomSheetDialog, listener);
            }).build();
            bottomSheet.setCanceledOnTouchOutside(true);
            bottomSheet.show();
        });
        tvProtocol.setOnClickListener(v -> {
            // The agreement URL is read from app preferences under charge_agreement at tap time.
            Router.Common.createWebViewStation().setUrl(SPTools.getAppSP().getString("charge_agreement")).start(context);
        });
    }

    private static void pay(Context context, String action, EnAiCoinModel.ListBean data, PayCoinDialog dialog, PayCoinListener listener) {
        PayManager payManager = new PayManager();
        // Buys a quantity of 1 of the package's module and product; the work subscribes on the IO
        // scheduler and callbacks arrive on the main thread, so the toasts and dismiss run on the
        // UI thread.
        payManager.recharge((Activity) context, data.getModule(), data.getProduct(), 1,
                action, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a PayException with error type 1 counts as a cancel; every other error,
                // including other PayException types, goes to payFail. The listener is
                // null-checked in each branch, and the coin dialog stays open on any error.
                if (e instanceof PayException && ((PayException)e).getErrorType() == 1
                        ){
                    TipsToastTools.showLongToast("支付取消");
                    if(listener != null){
                        listener.payCancel();}
                } else if(e instanceof BizException){
                    if(listener != null){
                        listener.payFail();
                    }
                    TipsToastTools.showLongToast("支付失败");
                    LogUtil.d("支付失败：{}",((BizException)e).getErrorBean().getMessage());
                } else if(e instanceof HttpException){
                    if(listener != null){
                        listener.payFail();}
                    LogUtil.d("支付失败：{}",e.getMessage());
                    TipsToastTools.showLongToast("支付失败");
                } else {
                    if(listener != null){
                        listener.payFail();}
                    LogUtil.d("支付失败");
                    TipsToastTools.showLongToast("支付失败");
                }
            }

            @Override
            public void onNext(Void s) {
                // Success shows a toast, notifies the listener, then dismisses the coin dialog;
                // onCompleted does nothing.
                TipsToastTools.showLongToast("支付成功");
                if(listener != null){
                    listener.paySuccess();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Callbacks from pay arrive on the main thread, so implementations may update views directly.
     */
    public interface PayCoinListener {
        void payCancel();

        void payFail();

        void paySuccess();
    }
}
