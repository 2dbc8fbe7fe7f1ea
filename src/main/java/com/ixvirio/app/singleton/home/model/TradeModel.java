/*
 * Gson-mapped record of one entry with an icon, a name and a list of child strings, read through
 * getters only.
 */
package com.ixvirio.app.singleton.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeModel {

    @SerializedName("icon")
    private String iconRes;

    @SerializedName("name")
    private String name;

    /**
     * Null if the JSON has no children key; the getter returns this same list object, so changes
     * made by callers show here.
     */
    @SerializedName("children")
    private List<String> children;


    /**
     * 获取图标
     *
     * @return String
     */
    public String getIconRes(){
        return iconRes;
    }

    /**
     * 获取标题
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * 获取详细内容
     *
     * @return List<String>
     */
    public List<String> getChildren(){
        return children;
    }

}
