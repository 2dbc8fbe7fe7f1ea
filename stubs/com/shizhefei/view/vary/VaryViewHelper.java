package com.shizhefei.view.vary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for shizhefei's VaryViewHelper: shows a layout in the place of a view, and puts the view back. */
public class VaryViewHelper {
    private final View view;
    private View shown;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    public void showLayout(int layoutId) {
        showLayout(LayoutInflater.from(view.getContext()).inflate(layoutId, null));
    }

    private void showLayout(View layout) {
        ViewGroup parent = (ViewGroup) (shown != null ? shown : view).getParent();
        if (parent == null) {
            return;
        }
        View current = shown != null ? shown : view;
        int index = parent.indexOfChild(current);
        parent.removeViewAt(index);
        parent.addView(layout, index, view.getLayoutParams());
        shown = layout;
    }

    public void restoreView() {
        if (shown != null) {
            showLayout(view);
            shown = null;
        }
    }
}
