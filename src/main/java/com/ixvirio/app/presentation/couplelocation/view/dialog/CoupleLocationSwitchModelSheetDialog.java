/*
 * Shows a bottom sheet that lets the user pick one of four couple-location modes: manual, auto,
 * date and close. The caller passes the current mode, and each row's checkbox starts checked when
 * its index equals that mode. A row tap either opens the VIP dialog, runs the close flow, or marks
 * that row as the single selection. A selection stores the row index in user preferences, runs the
 * row's own callback, dismisses the sheet and then calls the caller's callback. The list order
 * must match the position checks in the click listener.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.ui.dialog.VipDialog;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 情侣地图设置弹窗
 */

public class CoupleLocationSwitchModelSheetDialog extends BottomSheetDialog {
    public CoupleLocationSwitchModelSheetDialog(@NonNull Context context) {
        super(context);
    }

    public CoupleLocationSwitchModelSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public CoupleLocationSwitchModelSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(@NonNull View view) {
        // The sheet container is made transparent so that only the inflated layout's own
        // background is drawn.
        super.setContentView(view);
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * The model is compared with the row indexes 0 to 3, so it is expected to use the same
     * numbering as the list order built below.
     */
    public static void showDialog(Context context, ValueCallback<String> callback, int model) {
        // A closed map is shown with the manual row preselected, so the sheet always opens with a
        // usable mode checked.
        if (model == CoupleLocationModel.CLOSE.value) {
            model = CoupleLocationModel.MANUAL.value;
        }
        final CoupleLocationSwitchModelSheetDialog bottomSheetDialog = new CoupleLocationSwitchModelSheetDialog(context, R.style.BottomSheetDialogStyle);
        //设置透明度
        bottomSheetDialog.getWindow().setDimAmount(0.3f);

        final View view = View.inflate(context, R.layout.cl_sheet_dialog_switch_model, null);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        final List<Item> dataList = new ArrayList<>();

        // Each row is checked when model equals its index. Model 1, for example, checks only the
        // auto row.
        Item item = new Item("手动模式", "点同步按钮才会同步地理位置，每天最多10次", model == 0, false, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.hand");
            }
        });
        dataList.add(item);

        // For auto mode and date mode, the last-upload time is reset to the current adjusted time,
        // and an analytics event is logged.
        item = new Item("自动模式", "移动一定距离后自动同步地理位置，体验好", model == 1, true, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                SPTools.getUserSP().put("couple_location_upload_success_time", TimeTools.getAdjustCurrentMills());
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.normal");
            }
        });
        dataList.add(item);

        item = new Item("约会模式", "实时同步给对方。为了减少不必要耗电，建议双方见面后切换到自动模式", model == 2, true, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                SPTools.getUserSP().put("couple_location_upload_success_time", TimeTools.getAdjustCurrentMills());
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.meet");
            }
        });
        dataList.add(item);

        // Choosing close does not change the stored mode. It runs two confirmation dialogs one
        // after the other, and only the second one's confirm opens the location-permission
        // settings, dismisses this sheet and starts permission-status uploading.
        item = new Item("关闭功能", "取消位置权限即可彻底关闭二人地图", model == 3, false, new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                CoupleLocationSwitchModeTipDialog.showDialog(context, new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        CoupleLocationSwitchModeTip2Dialog.showDialog(context, new ValueCallback<Boolean>() {
                            @Override
                            public void onReceiveValue(Boolean value) {
                                CoupleLocationUtils.toLocationPermissionWidget(context);
                                bottomSheetDialog.dismiss();
                                CoupleLocationUtils.startUploadPermissionStatus(true);
                            }
                        });
                    }
                });
            }
        });
        dataList.add(item);

        final BaseRecyclerAdapter<Item> adapter = new BaseRecyclerAdapter<Item>(context, dataList, R.layout.cl_sheet_dialog_switch_model_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Item item, int position, boolean isScrolling) {
                LogUtil.d("item={}", item);
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_sub_title, item.subTitle);

                // The VIP badge follows the row's isVip flag. The click gate below checks
                // positions instead, so the two must be kept in step.
                final ImageView ivVip = (ImageView) holder.getView(R.id.iv_vip);
                ivVip.setVisibility(item.isVip ? View.VISIBLE : View.GONE);

                final CheckBox cb = (CheckBox) holder.getView(R.id.cb);
                cb.setChecked(item.isChecked);
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!buttonView.isPressed()) {
                        }
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Positions 1 and 2, auto and date, need VIP. A user who is not VIP gets the VIP
                // dialog, and its callback closes this sheet too.
                if ((position == 1 || position == 2) && !isVip()) {
                    VipDialog vipDialog = new VipDialog(context);
                    vipDialog.setCallback(value -> bottomSheetDialog.dismiss());
                    vipDialog.show();
                } else {
                    // The last row, close, only starts its confirmation chain and returns early.
                    // The selection, the stored mode and the caller's callback stay unchanged.
                    if (position == dataList.size() - 1) {
                        if (dataList.get(position).callback != null) {
                            dataList.get(position).callback.onReceiveValue(null);
                            return;
                        }
                    }

                    // Exactly one row ends up checked. Tapping position 2, for example, sets rows
                    // 0, 1 and 3 to false and row 2 to true.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i != position) {
                            dataList.get(i).isChecked = false;
                        } else {
                            dataList.get(i).isChecked = true;
                        }
                    }

                    // The row index itself is stored as the mode value.
                    SPTools.getUserSP().put("key_couple_location_model", position);
                    if (dataList.get(position).callback != null) {
                        dataList.get(position).callback.onReceiveValue(null);
                    }

                    adapter.notifyDataSetChanged();
                    bottomSheetDialog.dismiss();

                    // The caller is told only after the sheet is dismissed, and it gets null
                    // instead of the chosen mode, so it must read the mode from preferences.
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        bottomSheetDialog.setContentView(view);
        // The view has a parent only after setContentView, which is why this call comes after it.
        // The sheet peeks at 418dp.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(DisplayHelper.dpToPx(418));
        bottomSheetDialog.show();
    }


    /**
     * Reads the VIP JSON saved in user preferences and counts status 1 as VIP. Any other status
     * counts as not VIP.
     */
    private static boolean isVip() {
        VipEntity vipEntity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
        if (vipEntity.status == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One row of the sheet. The callback is raw and is always called with null.
     */
    private static class Item {
        public String title;
        public String subTitle;
        public boolean isChecked;
        public boolean isVip;
        public ValueCallback callback;

        public Item(String title, String subTitle, boolean isChecked, boolean isVip, ValueCallback callback) {
            this.title = title;
            this.subTitle = subTitle;
            this.isChecked = isChecked;
            this.isVip = isVip;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", isChecked=" + isChecked +
                    ", isVip=" + isVip +
                    '}';
        }
    }
}
