package com.ixvirio.app.redpacket.view.adapter;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter (with footers) that keeps its items: a refresh replaces them, a further page is
 * added to them, and the list is drawn again.
 */
public abstract class DataAdapter<T> extends HFAdapter implements IDataAdapter<List<T>> {
    private final List<T> data = new ArrayList<>();

    @Override
    public void notifyDataChanged(List<T> newData, boolean isRefresh) {
        if (isRefresh) {
            data.clear();
        }
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChangedHF();
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public int getItemCountHF() {
        return data.size();
    }
}
