/*
 * Carries the arguments for a chat history edit screen: an action type string, a history payload
 * held as a JSON string, and a year, month and day. Callers fill it through the chained setters.
 * The three overrides move the same five fields to and from a Bundle or parsed URI parameters
 * under matching keys, each after letting BaseStation handle its own fields first.
 */
package com.ixvirio.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class ChatHisEditStation extends BaseStation {



    /**
     * Rebuilds an instance from a Parcel: a fresh object with default fields is created, then
     * setDataFromParcel fills in the values.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ChatHisEditStation>() {
        public ChatHisEditStation createFromParcel(Parcel in) {
            ChatHisEditStation out = new ChatHisEditStation();
            out.setDataFromParcel(in);
            return out;
        }

        public ChatHisEditStation[] newArray(int size) {
            return new ChatHisEditStation[size];
        }
    };
    private String actionType;
    private String historyJsonBeanJson;
    private int year =0;
    private int month =0;
    private int day =0;

    /**
     * Each setter returns this so calls can be chained, as in
     * setActionType(a).setYear(y).setMonth(m).
     */
    public ChatHisEditStation setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public String getActionType() {
        return actionType;
    }
    public ChatHisEditStation setHistoryJsonBeanJson(String historyJsonBeanJson) {
        this.historyJsonBeanJson = historyJsonBeanJson;
        return this;
    }

    public String getHistoryJsonBeanJson() {
        return historyJsonBeanJson;
    }
    public ChatHisEditStation setYear(int year) {
        this.year = year;
        return this;
    }

    public int getYear() {
        return year;
    }
    public ChatHisEditStation setMonth(int month) {
        this.month = month;
        return this;
    }

    public int getMonth() {
        return month;
    }
    public ChatHisEditStation setDay(int day) {
        this.day = day;
        return this;
    }

    public int getDay() {
        return day;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle param) {
        super.setDataFromBundle(param);
        // Each read passes the current field as the default, so a missing key leaves that field
        // unchanged; a Bundle holding only "year" = 3 updates year alone and leaves month and day
        // at 0 unless they were set earlier.
        actionType = param.getString("actionType", actionType);
        historyJsonBeanJson = param.getString("historyJsonBeanJson", historyJsonBeanJson);
        year = param.getInt("year", year);
        month = param.getInt("month", month);
        day = param.getInt("day", day);

    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser param) {
        super.setDataFromUri(uri, param);
        actionType = param.optString("actionType", actionType);
        historyJsonBeanJson = param.optString("historyJsonBeanJson", historyJsonBeanJson);
        year = param.optInt("year", year);
        month = param.optInt("month", month);
        day = param.optInt("day", day);

    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle param) {
        super.saveDataToBundle(param);
        // The keys written here must match those read in setDataFromBundle, or a value would be
        // lost on a round trip through a Bundle.
        param.putString("actionType", actionType);
        param.putString("historyJsonBeanJson", historyJsonBeanJson);
        param.putInt("year", year);
        param.putInt("month", month);
        param.putInt("day", day);

    }


}
