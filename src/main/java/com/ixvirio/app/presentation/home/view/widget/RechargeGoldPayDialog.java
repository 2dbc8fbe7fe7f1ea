/*
 * Shows a small bottom sheet offering gold recharge, coin recharge or close. Each recharge option
 * opens its own dialog with a listener that dismisses this chooser when payment succeeds; cancel
 * and failure leave the chooser open. The view and its three labels are kept in static fields,
 * which the dismiss listener clears only if no later call has replaced them.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;

/**
 * Chooser sheet between gold and coin recharge. The static views always point to the most recently
 * shown instance, and are cleared when it is dismissed.
 */
public class RechargeGoldPayDialog extends BottomSheetDialog {
    //视图
    public static View mView;
    //金多多充值
    public static TextView textViewGold;
    //小爱币充值
    public static TextView textViewCoin;
    //关闭
    public static TextView textViewCancel;


    public RechargeGoldPayDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showDialog(final Context context) {
        //添加视图
        mView = View.inflate(context, R.layout.dialog_recharge_gold_pay, null);
        //创建dialog
        RechargeGoldPayDialog bottomSheetDialog = new RechargeGoldPayDialog(context, R.style.BottomSheetDialogStyle);
        //设置视图
        bottomSheetDialog.setContentView(mView);
        // Keeps this instance's view so the dismiss listener can tell whether a later showDialog
        // call has overwritten the statics.
        final View dialogView = mView;
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the statics only when they still point at this instance, so dismissing an
                // older chooser does not wipe a newer one's fields.
                if (mView == dialogView) {
                    mView = null;
                    textViewGold = null;
                    textViewCoin = null;
                    textViewCancel = null;
                }
            }
        });
        //设置弹出高度
        BottomSheetBehavior<View> from = BottomSheetBehavior.from((View) mView.getParent());
        // The chooser first opens 185 dp high; the lookup needs the container that setContentView
        // created.
        from.setPeekHeight(DisplayHelper.dpToPx(185));
        //gold 多多充值
        textViewGold = mView.findViewById(R.id.tv_recharge_pay_gold);
        textViewGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gold sheet over the chooser, which stays open behind it until payment
                // succeeds.
                RechargeGoldDialog.showDialog(context, new RechargeGoldDialog.PayGoldListener() {
                    @Override
                    public void paySuccess() {
                        // Runs from the gold dialog's pay before it dismisses itself, so the
                        // chooser closes first.
                        bottomSheetDialog.dismiss();
                    }

                    // Cancel and failure leave the chooser open so the user can pick again.
                    @Override
                    public void payCancel() {
                    }

                    @Override
                    public void payFail() {
                    }
                });
            }
        });
        //小爱币充值
        textViewCoin = mView.findViewById(R.id.tv_recharge_pay_coin);
        textViewCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for coin recharge: only paySuccess closes the chooser.
                RechargeCoinDialog.showDialog(context, new RechargeCoinDialog.PayCoinListener() {
                    @Override
                    public void paySuccess() {
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void payCancel() {
                    }

                    @Override
                    public void payFail() {
                    }
                });
            }
        });
        //关闭
        textViewCancel = mView.findViewById(R.id.tv_recharge_pay_cancel);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close just dismisses the chooser, which triggers the cleanup above.
                bottomSheetDialog.dismiss();
            }
        });
        //显示dialog
        bottomSheetDialog.show();
    }
}
