/*
 * Defines the type codes that home-page models report, so code can switch on the kind of item.
 */
package com.ixvirio.app.presentation.model;

/**
 * @Description: 首页基础Model类
 */
public abstract class BaseDataModel {
    /**
     * The codes are chained from this base, giving home street 1, streets 2, app 3, apps 4, mark 5
     * and marks 6; moving a line renumbers all later codes.
     */
    private static final int DATA_MODEL_TYPE_BASE = 0;
    public static final int DATA_MODEL_TYPE_HOME_STREET = DATA_MODEL_TYPE_BASE + 1;
    public static final int DATA_MODEL_TYPE_HOME_STREETS = DATA_MODEL_TYPE_HOME_STREET + 1;
    public static final int DATA_MODEL_TYPE_HOME_APP = DATA_MODEL_TYPE_HOME_STREETS + 1;
    public static final int DATA_MODEL_TYPE_HOME_APPS = DATA_MODEL_TYPE_HOME_APP + 1;
    public static final int DATA_MODEL_TYPE_MARK = DATA_MODEL_TYPE_HOME_APPS + 1;
    public static final int DATA_MODEL_TYPE_MARKS = DATA_MODEL_TYPE_MARK + 1;

    public abstract int getDataType();
}
