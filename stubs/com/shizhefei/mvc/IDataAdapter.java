package com.shizhefei.mvc;

/** Stand-in for MVCHelper's adapter side: takes each page that arrives. */
public interface IDataAdapter<DATA> {
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
