/*
 * Holds SDK start-up settings as an immutable set of public final fields filled by a nested
 * builder. The Builder constructor takes the five required values, and chained setters move
 * optional ones off their defaults. build() then copies the builder's current state into a new
 * SdkInitConfig through the private constructor. Reference fields such as the application,
 * listeners, privacy config and extra map are stored as given, not copied.
 */
package com.bytedance.android.dy.sdk.api;

import android.app.Application;

import com.bytedance.android.dy.sdk.api.ad.AdEventListener;
import com.bytedance.android.dy.sdk.api.auth.IAuthInjection;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;

import java.util.Map;

public class SdkInitConfig {
    public final Application application;
    public final String appId;
    public final String appName;
    public final String versionName;
    public final long versionCode;
    public final String channel;
    public final boolean isNightMode;
    public final IAuthInjection authInjection;
    public final DYPrivacyConfig privacyConfig;
    public final InitializeListener initializeListener;
    public final AdEventListener adEventListener;
    public final boolean isDebug;
    /**
     * Null unless addInitExtra was called; it is the caller's own map, so entries the caller
     * changes after build are seen here.
     */
    public final Map<String, String> initExtra;
    public final boolean isFetchPlugin;
    public final boolean useLiveProcess;


    /**
     * Private, so instances come only from Builder.build(); each field is read once, so builder
     * changes made after build do not reach this object.
     */
    private SdkInitConfig(Builder builder) {
        application = builder.application;
        appId = builder.appId;
        appName = builder.appName;
        versionName = builder.versionName;
        versionCode = builder.versionCode;
        channel = builder.channel;
        isNightMode = builder.isNightMode;
        authInjection = builder.authInjection;
        privacyConfig = builder.privacyConfig;
        initializeListener = builder.initializeListener;
        adEventListener = builder.adEventListener;
        isDebug = builder.isDebug;
        initExtra = builder.initExtra;
        isFetchPlugin = builder.isFetchPlugin;
        useLiveProcess = builder.useLiveProcess;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private final String appName;
        private final String versionName;
        private final long versionCode;

        private String channel = "default";
        private boolean isNightMode = false;
        private IAuthInjection authInjection;
        /**
         * Built for every Builder, so the config has privacy settings even if privacyConfig() is
         * never called; passing null to privacyConfig() replaces this default with null.
         */
        private DYPrivacyConfig privacyConfig = new DYPrivacyConfig.Builder().build();
        private InitializeListener initializeListener;
        private AdEventListener adEventListener;
        private boolean isDebug;
        private Map<String, String> initExtra = null;
        /**
         * Unlike the other optional fields, these two are public, so they can be set directly as
         * well as through their setter methods.
         */
        public boolean isFetchPlugin = true;
        public boolean useLiveProcess = false;

        /**
         * appId 开放平台分配的应用id
         * versionName apk的versionName
         * versionCode apk的versionCode
         * 以上必传，其他可选
         */
        public Builder(Application application, String appId, String appName, String versionName, long versionCode) {
            // No checks are made here, so null or empty required values pass straight into the
            // built config.
            this.application = application;
            this.appId = appId;
            this.appName = appName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        /** 广告事件监听 **/
        public Builder adEventListener(AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        /** 传递额外扩展参数 如: did **/
        public Builder addInitExtra(Map<String, String> initExtra) {
            // Replaces any earlier map instead of merging: after addInitExtra(a) and then
            // addInitExtra(b), only the entries of b are kept.
            this.initExtra = initExtra;
            return this;
        }

        /** 授权注入 **/
        public Builder authInjection(IAuthInjection authInjection) {
            this.authInjection = authInjection;
            return this;
        }

        /** 生成sdk 初始化配置 **/
        public SdkInitConfig build() {
            // Can be called more than once; each call returns a new config that reflects the
            // builder's state at that moment.
            return new SdkInitConfig(this);
        }

        /** 安装渠道 **/
        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /** sdk初始化监听 获取did 状态等 **/
        public Builder initializeListener(InitializeListener initializeListener) {
            this.initializeListener = initializeListener;
            return this;
        }

        /**测试环境 正式包不要开**/
        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /** 是否使用线上 插件（默认为true）**/
        public Builder isFetchPlugin(boolean isFetchPlugin) {
            this.isFetchPlugin = isFetchPlugin;
            return this;
        }

        /** 是否夜间模式 **/
        public Builder isNightMode(boolean isNightMode) {
            this.isNightMode = isNightMode;
            return this;
        }

        /** 隐私相关配置 **/
        public Builder privacyConfig(DYPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        /** 是否独立进程播放直播**/
        public Builder useLiveProcess(boolean useLiveProcess) {
            this.useLiveProcess = useLiveProcess;
            return this;
        }
    }
}
