package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of segments (its children) of which one is chosen: a tap chooses a segment (shown selected)
 * and tells the listeners, or tells them it was chosen again.
 */
public class SegmentView extends LinearLayout {

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index);

        void onSegmentReselected(int index);
    }

    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    private int selectedIndex;

    public SegmentView(Context context) {
        super(context);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                if (index == selectedIndex) {
                    for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
                        listener.onSegmentReselected(index);
                    }
                } else {
                    setSelectedSegment(index);
                }
            });
        }
        showSelected();
    }

    public void addOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }

    /** Chooses the segment at index and tells the listeners. */
    public void setSelectedSegment(int index) {
        if (index < 0 || index >= Math.max(1, getChildCount())) {
            return;
        }
        selectedIndex = index;
        showSelected();
        for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSegmentSelected(index);
        }
    }

    public int getSelectedSegmentIndex() {
        return selectedIndex;
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selectedIndex);
        }
    }
}
