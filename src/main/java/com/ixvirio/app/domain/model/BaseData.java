package com.ixvirio.app.domain.model;

/**
 * One block of the home's data; getDataType tells which (2 the streets, 6 the red marks).
 */
public abstract class BaseData {

    public abstract int getDataType();
}
