package com.ixvirio.app.data.entity;

/**
 * One block of the home's data as the server sends it; getDataType tells which (2 the streets, 6 the red marks).
 */
public abstract class BaseDataEntity {

    public abstract int getDataType();
}
