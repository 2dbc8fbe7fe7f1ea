package com.tonicartos.superslim;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for SuperSLiM's sectioned layout manager (not served by any registry): the items, section
 * headers among them, go down in one column; section settings (see GridSLM) are kept but not laid out.
 */
public class LayoutManager extends LinearLayoutManager {
    public LayoutManager(Context context) {
        super(context);
    }

    public View findFirstVisibleItem() {
        return findViewByPosition(findFirstVisibleItemPosition());
    }

    public View findLastVisibleItem() {
        return findViewByPosition(findLastVisibleItemPosition());
    }
}
