/*
 * Bottom sheet with two toggle switches, each stored as a boolean in user preferences: one for a
 * floating view and one under the key home_map_one_tab. showDialog builds a new sheet on every
 * call and keeps the latest one in a static field so closeDialog can dismiss it. Each tap flips
 * the stored value, updates the toggle icon and reports the new state to the caller's callback as
 * an EntryItem. An analytics event is recorded only when a toggle is turned on.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;

public class CoupleLocationEntrySettingSheetDialog extends BottomSheetDialog {

    public CoupleLocationEntrySettingSheetDialog(@NonNull Context context) {
        super(context);
    }

    public CoupleLocationEntrySettingSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public CoupleLocationEntrySettingSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Clears the background of the sheet container so only the inflated layout's own
        // background shows; this must run after super.setContentView has placed the view into the
        // sheet.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private static CoupleLocationEntrySettingSheetDialog bottomSheetDialog = null;

    public static void showDialog(Context context, ValueCallback<EntryItem> callback) {
        bottomSheetDialog = new CoupleLocationEntrySettingSheetDialog(context, R.style.BottomSheetDialogStyle);
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        bottomSheetDialog.getWindow().setDimAmount(0f);
        View view = View.inflate(context, R.layout.cl_sheet_dialog_entry_setting, null);
        ImageView sw_floating = view.findViewById(R.id.sw_floating);
        // The icon reflects the stored state, and a missing key counts as off.
        boolean isShow = SPTools.getUserSP().getBoolean("key_couple_location_is_show_floating_view", false);
        sw_floating.setImageResource(isShow ? R.drawable.common_toggle_on : R.drawable.common_toggle_off);
        sw_floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again on every tap instead of reusing the value read when the
                // sheet opened, so repeated taps alternate. Example: stored false gives icon on,
                // both keys set to true, a floating view added, EntryItem(1, true) sent and an
                // event logged. The next tap stores false and sends EntryItem(1, false) with no
                // view added.
                boolean isShow = SPTools.getUserSP().getBoolean("key_couple_location_is_show_floating_view", false);
                sw_floating.setImageResource(!isShow ? R.drawable.common_toggle_on : R.drawable.common_toggle_off);
                SPTools.getUserSP().put("key_couple_location_is_show_floating_view", !isShow);
                SPTools.getUserSP().put("key_couple_location_is_show_floating_view_tip", !isShow);
                if (!isShow) {
                    // 增加小悬浮窗
                    CoupleLocationUtils.addFloatingView(false);
                }
                if (callback != null) {
                    callback.onReceiveValue(new EntryItem(EntryItem.INDEX_FLOATING_VIEW, !isShow));
                }
                if (!isShow) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.susopen");
                }
            }
        });
        ImageView sw_one_level = view.findViewById(R.id.sw_one_level);
        sw_one_level.setImageResource(SPTools.getUserSP().getBoolean("home_map_one_tab", false) ? R.drawable.common_toggle_on : R.drawable.common_toggle_off);
        sw_one_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same read, flip and store steps as the floating toggle, but with one
                // key and no view added; the callback gets INDEX_ENTRY.
                boolean isShow = SPTools.getUserSP().getBoolean("home_map_one_tab", false);
                sw_one_level.setImageResource(!isShow ? R.drawable.common_toggle_on : R.drawable.common_toggle_off);
                SPTools.getUserSP().put("home_map_one_tab", !isShow);
                if (callback != null) {
                    callback.onReceiveValue(new EntryItem(EntryItem.INDEX_ENTRY, !isShow));
                }
                if (!isShow) {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.map.tabopen");
                }
            }
        });

        bottomSheetDialog.setContentView(view);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView, so this must stay below that call; the peek height is 270 dp converted
        // to pixels.
        BottomSheetBehavior behaviorHome = BottomSheetBehavior.from((View) view.getParent());
        behaviorHome.setPeekHeight(DisplayHelper.dpToPx(270));
        bottomSheetDialog.show();
    }

    public static void closeDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    /**
     * Tells the callback which toggle changed, INDEX_FLOATING_VIEW or INDEX_ENTRY, and its new
     * state in checked.
     */
    public static class EntryItem {
        public static final int INDEX_FLOATING_VIEW = 1;
        public static final int INDEX_ENTRY = 2;

        public int index;
        public boolean checked;
        public EntryItem(int index, boolean checked) {
            this.index = index;
            this.checked = checked;
        }
    }

}
