/*
 * Declares the single method every presenter must implement, initialize().
 */
package com.ixvirio.app.classes.framework.mvp;

/**
 * MVP的Presenter接口，其包括了Presenter初始化的方法
 *
 */
public interface Presenter {
    void initialize();
}
