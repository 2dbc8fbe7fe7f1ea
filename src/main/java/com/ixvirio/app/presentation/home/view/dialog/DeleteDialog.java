/*
 * A bottom popup with four clearing options, each of which opens a confirm dialog. On confirm it
 * removes the matching keys from the user shared preferences and calls updateCount on the
 * BeatTaActivity it was given. The three single options each clear one count. Clear-all also
 * removes the stored image URL and leave date. Views are looked up in onCreate, which XPopup calls
 * after inflating the layout from getImplLayoutId.
 */
package com.ixvirio.app.presentation.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.SPTools;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.activity.BeatTaActivity;

public class DeleteDialog extends BottomPopupView {


    private TextView mZhufu;
    private TextView mBianta;
    private TextView mMiss;
    private TextView mAll;
    /**
     * Supplied by the caller and must be non-null, because every confirmed clear calls its
     * updateCount.
     */
    private BeatTaActivity mFragemnt;

    public DeleteDialog(Context context, BeatTaActivity fragemnt) {
        super(context);
        this.mFragemnt = fragemnt;

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_data;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mZhufu = findViewById(R.id.tv_delete_zhufu);
        mBianta = findViewById(R.id.tv_delete_bianta);
        mMiss = findViewById(R.id.tv_delete_miss);
        mAll = findViewById(R.id.tv_delete_all);

        mZhufu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog("清空祝福ta?", mZhufu);

            }
        });
        mBianta.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog("清空扁ta?", mBianta);

            }
        });
        mMiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog("清空想ta?", mMiss);
            }
        });
        mAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the clear-all choice is logged as an analytics event, and it is logged on
                // the tap, before the user confirms.
                MobclickAgent.onEvent(getContext(), "com.ixvirio.bianta.clear");
                showExitConfirmDialog("全部清空(包括照片)?", mAll);
            }
        });
    }

    /**
     * onConfirm compares the view argument with the four option fields to find which option was
     * picked. A view matching none clears nothing but still closes both dialogs.
     */
    private void showExitConfirmDialog(String message, View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmText("清空");
        confirmDialog.setConfirmTextColor(Color.parseColor("#FF0000"));
        confirmDialog.setCancelText("取消");
        confirmDialog.setCancelTextColor(Color.parseColor("#007AFF"));
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                if (view == mZhufu) {
                    SPTools.getUserSP().remove("zhufu_count");
                    // The first flag is true on every branch. Of the last three, only the one
                    // matching the cleared counter is true, and clear-all sets all six.
                    mFragemnt.updateCount(true, false, false, true, false, false);

                } else if (view == mBianta) {
                    SPTools.getUserSP().remove("bianta_count");
                    mFragemnt.updateCount(true, false, false, false, true, false);

                } else if (view == mMiss) {
                    SPTools.getUserSP().remove("missta_count");
                    mFragemnt.updateCount(true, false, false, false, false, true);

                } else if (view == mAll) {
                    SPTools.getUserSP().remove("zhufu_count");
                    SPTools.getUserSP().remove("bianta_count");
                    SPTools.getUserSP().remove("missta_count");
                    SPTools.getUserSP().remove("image_url");

                    SPTools.getUserSP().remove("leave_date");

                    mFragemnt.updateCount(true, true, true, true, true, true);
                }
                // Confirm closes the confirm dialog and this popup. Cancel below closes only the
                // confirm dialog, leaving the options on screen.
                dialog.dismiss();
                DeleteDialog.this.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {

                dialog.dismiss();
            }
        });
        confirmDialog.show();

    }


}
