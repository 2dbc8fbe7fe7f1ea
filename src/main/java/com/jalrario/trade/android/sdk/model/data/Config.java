/*
 * Mutable settings holder with a getter and setter for each field, where a few fields carry
 * defaults that hold until a setter overrides them.
 */
package com.jalrario.trade.android.sdk.model.data;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class Config {
    private String digest;
    /**
     * Stays 0 when never set, and this class fixes no unit for it.
     */
    private int updateInterval;
    private String index;
    /**
     * Maps string keys to toolbar entries, and stays null if never set.
     */
    private Map<String, BarItem> toolbarConfig;
    private String[] titleBarButtons;
    /**
     * Each plugin is a string-to-string map, and the list is null until set.
     */
    private List<Map<String, String>> jsPlugin;

    /**
     * Exposed through getJobWifiPreLoadToggle and setJobWifiPreLoadToggle rather than accessors
     * named after the field; it defaults to true while jobToggle defaults to false.
     */
    private boolean jobToggleWiFi = true;
    private boolean jobToggle = false;

    /**
     * Default mode, also returned by getMainMode whenever the stored value is null or empty.
     */
    private String mainMode = "web";
    private String indexTitle;
    private String productDetail;
    private String tbCartUrl;
    private String tbOrderUrl;
    private String tbProductLink;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(int updateInterval) {
        this.updateInterval = updateInterval;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public Map<String, BarItem> getToolbarConfig() {
        return toolbarConfig;
    }

    public void setToolbarConfig(Map<String, BarItem> toolbarConfig) {
        this.toolbarConfig = toolbarConfig;
    }

    public void setTitleBarButtons(String[] titleBarButtons) {
        this.titleBarButtons = titleBarButtons;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes are seen by this
     * Config.
     */
    public String[] getTitleBarButtons() {
        return titleBarButtons;
    }

    public List<Map<String, String>> getJsPlugin() {
        return jsPlugin;
    }

    public void setJsPlugin(List<Map<String, String>> jsPlugin) {
        this.jsPlugin = jsPlugin;
    }

    public boolean getJobWifiPreLoadToggle() {
        return jobToggleWiFi;
    }

    public void setJobWifiPreLoadToggle(boolean isJobToggleWiFi) {
        this.jobToggleWiFi = isJobToggleWiFi;
    }

    public boolean isJobToggle() {
        return jobToggle;
    }

    public void setJobToggle(boolean jobToggle) {
        this.jobToggle = jobToggle;
    }

    public String getMainMode() {
        // TextUtils.isEmpty treats null and "" alike, so setMainMode(null) or setMainMode("")
        // still reads back as "web".
        return TextUtils.isEmpty(mainMode) ? "web" : mainMode;
    }

    public void setMainMode(String mainMode) {
        this.mainMode = mainMode;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getTbCartUrl() {
        return tbCartUrl;
    }

    public void setTbCartUrl(String tbCartUrl) {
        this.tbCartUrl = tbCartUrl;
    }

    public String getTbOrderUrl() {
        return tbOrderUrl;
    }

    public void setTbOrderUrl(String tbOrderUrl) {
        this.tbOrderUrl = tbOrderUrl;
    }

    public String getTbProductLink() {
        return tbProductLink;
    }

    public void setTbProductLink(String tbProductLink) {
        this.tbProductLink = tbProductLink;
    }

}
