/*
 * Picks which cycle screen to open from locally stored settings, and refreshes the stored cycle
 * data and user sex from the server. start routes to one of three stations. A stored sex of -1
 * opens the sex editor. With no recorded start and no notify time, sex 1 opens the main station;
 * any other sex triggers a refresh and opens the settings station. Otherwise the main station
 * opens, with optional left button text. setAlarm does nothing but clear settings when there is no
 * partner. Otherwise it sends two independent requests, cycle info and user sex, whose callbacks
 * may finish in either order.
 */
package com.ixvirio.app.classes.extentions.menses;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class Menses {

    /**
     * 进入经期页
     */
    public static void start(FragmentActivity context) {
        // A null text leaves the station's own left button text untouched.
        start(context, null);
    }

    /**
     * 进入经期页
     *
     * @param btnText 按钮文案
     */
    public static void start(FragmentActivity context, String btnText) {
        if (MensesSetting.getMensSex() != -1) {
            // Both timestamps at 0 means no cycle start has been recorded and no notification sent
            // yet.
            if (0 == MensesSetting.getLastMenstruationTs() && 0 == MensesSetting.getNotifyTs()) {
                // 进入设置成功页
                if (MensesSetting.getMensSex() == 1) {
                    Router.Menses.createMensesStation().start(context);
                } else {
                    // Refreshes the stored data from the server with the application context
                    // before the settings screen opens.
                    setAlarm(context.getApplicationContext(), false);
                    //进入设置页
                    Router.Menses.createMensesSettingStation().start(context);
                }
            } else {
                BaseStation station = Router.Menses.createMensesStation();
                if (btnText != null) {
                    station.setLeftButtonText(btnText);
                }
                station.start(context);
            }
        } else {
            Router.Menses.createMensesEditSexStation().start(context);
        }
    }

    public static void setAlarm(Context context) {
        setAlarm(context, true);
    }

    private static void setAlarm(Context ctx, boolean get_sex) {
        // Without a paired partner, the stored settings are released and no request is sent.
        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {      //判断是否配对
            MensesSetting.release();
            return;
        }

        MensesSetting.initMensesData();
        AppsHttpHelper appsHttpHelper = new AppsHttpHelper(new HttpResponse(ctx) {

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                // optLong/optInt return 0 for missing keys, so a response without
                // last_menstruation_ts skips the save below.
                long lastStartTs = data.optLong("last_menstruation_ts");
                int IntervalDay = data.optInt("internal_day");
                int isopen = data.optInt("is_open");
                // The stop flag is written even when no start timestamp came back.
                MensesSetting.setIsStop(isopen == 0);
                int lastStopDay = data.optInt("cycle_day");
                long notifyTs = data.optLong("noti_ts");
                long leaveTs = data.optLong("leave_ts");
                String mens_help = data.optString("mens_help");
                if (lastStartTs > 0) {

                    // The data callback fires only when saveSettingsData reports true.
                    if (MensesSetting.saveSettingsData(lastStartTs, IntervalDay, lastStopDay, notifyTs, leaveTs, mens_help)) {
                        MensesSetting.onGetDataCallBack(true);
                    }

                    MensesAlarm.setMensesAlarm(ctx);
                    // The real last timestamp is in seconds and is stored in milliseconds, e.g.
                    // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                    long LastMensTs = MensesSetting.getRealLastMensTs() * 1000L;
                    MensesSetting.setLastMensTs(LastMensTs);

                }

            }

            @Override
            public void onError(int error) {
                LogUtil.e("get menses info error");
            }

            @Override
            public void onError(HttpErrMsg errMsg) {

                super.onError(errMsg);
                LogUtil.e("get menses info error");
            }
        });
        // Sent without waiting for the sex request below; neither response depends on the other.
        appsHttpHelper.selectMensesInfo();
        HttpHelper httpHelper = new HttpHelper(new HttpResponse(ctx) {

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                LogUtil.d("data = {}", data);

                if (data.optBoolean("success", false)) {

                    String sexStr = data.optString("sex");
                    // An empty sex string resets to -1. Otherwise Integer.parseInt is used, which
                    // throws NumberFormatException on non-numeric text.
                    if (StringUtils.isEmpty(sexStr)) {
                        MensesSetting.setMensSex(-1);
                    } else {
                        int sex = Integer.parseInt(sexStr);
                        MensesSetting.setMensSex(sex);
                    }
                }
            }

            // Failures are ignored, so the stored sex keeps its previous value.
            @Override
            public void onError(int error) {

            }

            @Override
            public void onError(HttpErrMsg errMsg) {
            }
        });
        httpHelper.getMensUserSex();
    }


}
