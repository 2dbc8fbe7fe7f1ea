/*
 * Carries the parameters for a local edit of a chat history message: an action type, a JSON string
 * of the history entry, and a year, month and day. Values come in through the chained setters, a
 * Bundle or URI query parameters, and go out through saveDataToBundle. Each reader keeps the
 * current field value for any key that is absent, so fields never supplied stay null or 0.
 */
package com.dorrotro.common.router.chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 描述：聊天工具消息本地编辑
 */

public class ChatHisEditStation extends BaseStation {
    private String actionType;
    private String historyJsonBeanJson;
    /**
     * Zero is what a date part holds when it was never set, since neither reader replaces a field
     * whose key is missing.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    /**
     * Each key names both the Bundle entry and the URI query parameter, so changing a value
     * changes what links and saved bundles must use.
     */
    public static final String PARAM_STRING_ACTION_TYPE = "actionType";
    public static final String PARAM_STRING_HISTORY_JSON_BEAN_JSON = "historyJsonBeanJson";
    public static final String PARAM_INT_YEAR = "year";
    public static final String PARAM_INT_MONTH = "month";
    public static final String PARAM_INT_DAY = "day";


    /**
     * Setters return this so a caller can chain them before routing.
     */
    public ChatHisEditStation setActionType(String param){
        this.actionType = param;
        return this;
    }

    public String getActionType(){
        return actionType;
    }

    public ChatHisEditStation setHistoryJsonBeanJson(String param){
        this.historyJsonBeanJson = param;
        return this;
    }

    public String getHistoryJsonBeanJson(){
        return historyJsonBeanJson;
    }

    public ChatHisEditStation setYear(int param){
        this.year = param;
        return this;
    }

    public int getYear(){
        return year;
    }

    public ChatHisEditStation setMonth(int param){
        this.month = param;
        return this;
    }

    public int getMonth(){
        return month;
    }

    public ChatHisEditStation setDay(int param){
        this.day = param;
        return this;
    }

    public int getDay(){
        return day;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Passing the current value as the default means a missing key leaves the field as it was;
        // for example, a bundle holding only month = 5 sets month to 5 and leaves year and day at
        // 0 on a fresh station.
        this.actionType = bundle.getString(PARAM_STRING_ACTION_TYPE, actionType);
        this.historyJsonBeanJson = bundle.getString(PARAM_STRING_HISTORY_JSON_BEAN_JSON, historyJsonBeanJson);
        this.year = bundle.getInt(PARAM_INT_YEAR, year);
        this.month = bundle.getInt(PARAM_INT_MONTH, month);
        this.day = bundle.getInt(PARAM_INT_DAY, day);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        // Same fallback rule as the Bundle path, applied to parsed URI parameters.
        this.actionType = parser.optString(PARAM_STRING_ACTION_TYPE, actionType);
        this.historyJsonBeanJson = parser.optString(PARAM_STRING_HISTORY_JSON_BEAN_JSON, historyJsonBeanJson);
        this.year = parser.optInt(PARAM_INT_YEAR, year);
        this.month = parser.optInt(PARAM_INT_MONTH, month);
        this.day = parser.optInt(PARAM_INT_DAY, day);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString(PARAM_STRING_ACTION_TYPE,this.actionType);
        bundle.putString(PARAM_STRING_HISTORY_JSON_BEAN_JSON, this.historyJsonBeanJson);
        bundle.putInt(PARAM_INT_YEAR,this.year);
        bundle.putInt(PARAM_INT_MONTH,this.month);
        bundle.putInt(PARAM_INT_DAY,this.day);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ChatHisEditStation>() {
        public ChatHisEditStation createFromParcel(Parcel source) {
            // A new station starts with null strings and zero date parts, then setDataFromParcel
            // from BaseStation fills it.
            ChatHisEditStation parcelable = new ChatHisEditStation();
            parcelable.setDataFromParcel(source);
            return parcelable;
        }

        @Override
        public ChatHisEditStation[] newArray(int size) {
            return new ChatHisEditStation[size];
        }
    };
}
