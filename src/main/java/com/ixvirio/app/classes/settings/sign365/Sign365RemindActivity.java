/*
 * Lets the user turn a daily check-in calendar reminder on or off with one switch. Each tap first
 * fetches a check result from Sign365Repository and copies its title, start, end and day values
 * into fields. It then adds or removes a calendar event through CalendarReminderUtils. Calendar
 * permission is asked for through explanatory dialogs, and the permission callback goes back into
 * openRemind once both permissions are granted. The switch state is mirrored in the user
 * preference sp_sign_remind, which onCreate reads to restore it.
 */
package com.ixvirio.app.classes.settings.sign365;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.CustomSwitch;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.utils.DateTimeUtility;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;

public class Sign365RemindActivity extends LoveTitleBarActivity {

    private CustomSwitch sw_remind;
    /**
     * Built once in onCreate and used only for the check request sent on each switch tap.
     */
    private Sign365Repository signRepository;

    /**
     * These four fields are copied from the latest check result in onNext. openRemind and
     * addCalendar read them, so they hold zero and null until the first response arrives.
     */
    private long remindStartTs;
    private long remindEndTs;
    private int remindDay;
    private String remindTitle;

    /**
     * Both calendar permissions are requested together, and onRequestPermissionsResult reads the
     * grant results in this order.
     */
    String[] permissionArray = new String[]{
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sign365_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sw_remind = findViewById(R.id.sw_remind);
        signRepository = new Sign365Repository(new Sign365Datasource(new Sign365Api()));
        // Restores the switch from the saved preference, which defaults to off when nothing has
        // been stored.
        boolean isOpenRemind = SPTools.getUserSP().getBoolean("sp_sign_remind", false);
        LogUtil.d("onClick isOpenRemind:{}", isOpenRemind);
        sw_remind.setChecked(isOpenRemind);
        sw_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too soon after the previous one, so a quick burst sends
                // only one request.
                if (PartyCommon.isFastClick())return;
                // Nothing about the switch changes until the server answers and onNext runs.
                signRepository.getRemindCheckResult(new DefaultSubscriber<RemindCheckEntity>() {
                    @Override
                    public void onNext(RemindCheckEntity remindCheckEntity) {
                        super.onNext(remindCheckEntity);
                        remindTitle = remindCheckEntity.getTitle();
                        remindStartTs = remindCheckEntity.getStartTs();
                        remindEndTs = remindCheckEntity.getEndTs();
                        remindDay = remindCheckEntity.getRemindDay();
                        // When the server allows it, openRemind chooses between adding and
                        // removing. Otherwise only turning a checked reminder off is handled, and
                        // with the switch unchecked the server's toast text is shown instead.
                        if(remindCheckEntity.isIsAllow()) {
                            openRemind();
                        }else {
                            if (sw_remind.isChecked()) {
                                // Deleting also needs calendar access, so permission is requested
                                // first. A grant then passes through onRequestPermissionsResult
                                // into openRemind.
                                if (!isHasPermission()) {
                                    ActivityCompat.requestPermissions(Sign365RemindActivity.this, permissionArray, requestCode);
                                } else {
                                    boolean result = CalendarReminderUtils.deleteCalendarEvent(Sign365RemindActivity.this, remindTitle);
                                    // The switch stays on only if deletion failed. For example, a
                                    // result of false keeps it checked and stores true.
                                    sw_remind.setChecked(!result);
                                    SPTools.getUserSP().put("sp_sign_remind", !result);
                                }
                            } else {
                                TipsToastTools.showToast(remindCheckEntity.getToast());
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView centerTextView = topBarLayout.setTitle("新手打卡提醒");
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The same code is used for every permission request in this activity.
     */
    private int requestCode = 100;

    /**
     * Expects the remind fields to be set by a check result already. With permission, it toggles:
     * a checked switch removes the event and an unchecked one adds it. Without permission, it
     * shows one of two dialogs instead.
     */
    private void openRemind() {
        LogUtil.d("onClick sw_remind.isChecked:{}", sw_remind.isChecked());
        if (isHasPermission()) {
            if (sw_remind.isChecked()) {
                boolean result = CalendarReminderUtils.deleteCalendarEvent(this, remindTitle);
                sw_remind.setChecked(!result);
                SPTools.getUserSP().put("sp_sign_remind", !result);
            } else {
                LogUtil.d("nowLongDateTime:{}", DateTimeUtility.getNowLongDateTime() + 4428000000L);

                // addCalendar returns nothing, so the switch, the preference and the success toast
                // are set on every time this branch runs.
                addCalendar();
                sw_remind.setChecked(true);
                SPTools.getUserSP().put("sp_sign_remind", true);
                TipsToastTools.showToast("日历提醒添加成功");
            }
        } else {
            // The settings dialog is chosen when the system would show a rationale, or when
            // sp_first_show_calendar_dialog records that the first-time dialog was already shown.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR) || SPTools.getUserSP().getBoolean("sp_first_show_calendar_dialog", false)) {
                //拒绝了申请
                LogUtil.d("onRequestPermissionsResult 权限申请被拒绝状态");
                CalendarPermissionDialog dialog = new CalendarPermissionDialog(this, "因为您没有授权日历权限，无法开启打卡智能提醒功能", "去设置");
                dialog.setListener(new CalendarPermissionDialog.OnSureClickListener() {
                    @Override
                    public void click() {
                        // The confirm button leaves the app for the settings screen built by
                        // PermissionJumpManagement.
                        Intent toSettingIntent = PermissionJumpManagement.getToSettingIntent(Sign365RemindActivity.this);
                        startActivity(toSettingIntent);
                    }
                });
                new XPopup.Builder(this).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(dialog).show();
            }else {
                LogUtil.d("onClick isHasPermission:{}", isHasPermission());
                // When there is no rationale and no earlier dialog, an explanatory dialog comes
                // before the system prompt. Its confirm button requests both permissions if they
                // are still missing.
                CalendarPermissionDialog dialog = new CalendarPermissionDialog(this, "小恩爱需要使用您的日历权限，才能开启打卡智能提醒功能", "允许");
                dialog.setListener(new CalendarPermissionDialog.OnSureClickListener() {
                    @Override
                    public void click() {
                        if(!isHasPermission()) {
                            ActivityCompat.requestPermissions(Sign365RemindActivity.this, permissionArray, requestCode);
                        }
                    }
                });
                new XPopup.Builder(this).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(dialog).show();
                // The flag is recorded as soon as the dialog is shown, not when it is confirmed,
                // so every later tap without permission gets the settings dialog.
                SPTools.getUserSP().put("sp_first_show_calendar_dialog", true);
            }
        }
    }

    /**
     * Returns true if either calendar permission is granted. For example, READ granted and WRITE
     * denied still counts as permitted.
     */
    private boolean isHasPermission() {
        int checkResult = checkSelfPermission(Manifest.permission.WRITE_CALENDAR);
        int checkResult2 = checkSelfPermission(Manifest.permission.READ_CALENDAR);
        return checkResult == PackageManager.PERMISSION_GRANTED || checkResult2 == PackageManager.PERMISSION_GRANTED;
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs at least two results, both granted, in permissionArray order. An empty array from
        // a cancelled prompt falls to the else branch.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openRemind();
            LogUtil.d("onRequestPermissionsResult 权限申请成功");
        } else {
            LogUtil.d("onRequestPermissionsResult 权限申请失败");
            // After a denial, a missing rationale means the system will not prompt again, so the
            // user is offered the settings screen. Otherwise a short toast reports the denial.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR)) {
                //拒绝了申请
                LogUtil.d("onRequestPermissionsResult 权限申请被拒绝状态");
                CalendarPermissionDialog dialog = new CalendarPermissionDialog(this, "因为您没有授权日历权限，无法开启打卡智能提醒功能", "去设置");
                dialog.setListener(new CalendarPermissionDialog.OnSureClickListener() {
                    @Override
                    public void click() {
                        Intent toSettingIntent = PermissionJumpManagement.getToSettingIntent(Sign365RemindActivity.this);
                        startActivity(toSettingIntent);
                    }
                });
                new XPopup.Builder(this).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(dialog).show();
            }else{
                TipsToastTools.showToast("未授权应用的日历权限");
            }
        }
    }

    /**
     * Start and end are multiplied by 1000 before being passed on, so a start of 1,500 becomes
     * 1,500,000. The empty string and the trailing 0 are passed as they are.
     */
    private void addCalendar() {
        CalendarReminderUtils.addCalendarEvent(this, remindTitle, "", remindStartTs * 1000, remindEndTs * 1000, remindDay, 0);
    }

}
