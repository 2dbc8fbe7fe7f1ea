package com.shizhefei.mvc;

/** Stand-in for MVCHelper's adapter side: takes each page that arrives. */
public interface IDataAdapter<DATA> {
    void notifyDataChanged(DATA data, boolean isRefresh);

    /** The data shown; an adapter that does not keep it gives null. */
    default DATA getData() {
        return null;
    }

    boolean isEmpty();
}
