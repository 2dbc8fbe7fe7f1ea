/*
 * Contract for showing and hiding a splash view.
 */
package com.jalrario.trade.android.sdk.react.splash;

/**
 * 启动页显示控制
 */
public interface SplashViewHandler {
    void showSplashView();
    void hideSplashView();
}
