/*
 * Route parameters for the teenager-mode password screens: an int logic selector and a password
 * string. saveDataToBundle writes them to a Bundle, and they are read back from a Bundle or a URI
 * under the same two keys. Defaults come from construction, so logic is 0 and password is null
 * until something sets them.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 打开青少年模式密码编辑页
 */

public class TeenagerModeEditActivityStation extends BaseStation {
    public static final String PARAM_INT_LOGIC = "logic";
    public static final String PARAM_STRING_PASSWORD = "password";

    /**
     * Builds each instance with the no-arg constructor before the inherited setDataFromParcel
     * fills it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TeenagerModeEditActivityStation>() {
        @Override
        public TeenagerModeEditActivityStation createFromParcel(Parcel source) {
            TeenagerModeEditActivityStation teenagerModeEditActivityStation = new TeenagerModeEditActivityStation();
            teenagerModeEditActivityStation.setDataFromParcel(source);
            return teenagerModeEditActivityStation;
        }

        @Override
        public TeenagerModeEditActivityStation[] newArray(int size) {
            return new TeenagerModeEditActivityStation[size];
        }
    };

    /**
     * 逻辑，用于控制后面的操作<br>
     * 1打开开启青少年模式的输入密码页<br>
     * 2打开修改青少年模式的输入密码页<br>
     * 3打开修改青少年模式密码的编辑页<br>
     * 4打开关闭青少年模式页面<br>
     */
    private int logic;
    private String password;

    /**
     * 逻辑，用于控制后面的操作<br>
     * 1打开开启青少年模式的输入密码页<br>
     * 2打开修改青少年模式的输入密码页<br>
     * 3打开修改青少年模式密码的编辑页<br>
     * 4打开关闭青少年模式页面<br>
     * @param logic 用于客户端页面跳转，由该值控制需要跳转的页面逻辑
     * @return 返回当前实例本身，支持链式调用
     */
    public TeenagerModeEditActivityStation setLogic(int logic) {
        this.logic = logic;
        return this;
    }

    public int getLogic() {
        return this.logic;
    }

    /**
     * @param password 初次设置密码使用，用于再次输入并确认密码使用
     * @return 返回当前实例本身，支持链式调用
     */
    public TeenagerModeEditActivityStation setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPassword() {
        return this.password;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // No range check is made here, so any int arrives as it is. An absent key keeps the
        // current logic, which is 0 on a fresh instance.
        logic = bundle.getInt(PARAM_INT_LOGIC, logic);
        password = bundle.getString(PARAM_STRING_PASSWORD, password);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        logic = parser.optInt(PARAM_INT_LOGIC, logic);
        // Both reads fall back to the current field value, so a URI carrying only logic=3 leaves a
        // password set earlier untouched.
        password = parser.optString(PARAM_STRING_PASSWORD, password);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putInt(PARAM_INT_LOGIC, logic);
        bundle.putString(PARAM_STRING_PASSWORD, password);
    }
}
