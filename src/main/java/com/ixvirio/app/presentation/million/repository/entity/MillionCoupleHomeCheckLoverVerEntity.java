/*
 * Version check result: the is_ok flag plus tip text.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleHomeCheckLoverVerEntity {

    /**
     * 是否符合版本要求
     */
    public boolean is_ok;
    /**
     * 提示信息
     */
    public String tip;
}
