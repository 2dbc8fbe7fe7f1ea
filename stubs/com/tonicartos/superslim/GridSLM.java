package com.tonicartos.superslim;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for SuperSLiM's grid section kind and its item settings (see LayoutManager). */
public class GridSLM {
    public static final String ID = "grid";

    /** An item's section settings. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int headerDisplay;
        public boolean headerStartMarginIsAuto;
        public boolean headerEndMarginIsAuto;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public static LayoutParams from(ViewGroup.LayoutParams source) {
            return source instanceof LayoutParams ? (LayoutParams) source : new LayoutParams(source);
        }

        public void setSlm(String slm) {
        }

        public void setColumnWidth(int columnWidth) {
        }

        public void setFirstPosition(int firstPosition) {
        }
    }
}
