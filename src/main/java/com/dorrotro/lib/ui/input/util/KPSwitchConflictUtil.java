package com.dorrotro.lib.ui.input.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Switches an input between the soft keyboard and a panel in its place: a trigger (the emoji button)
 * opens its sub-panel and hides the keyboard, or, with the sub-panel open, brings the keyboard back;
 * a touch on the input brings the keyboard back too.
 */
public class KPSwitchConflictUtil {

    /** Told of each switch by a trigger: to the panel (true) or to the keyboard (false). */
    public interface SwitchClickListener {
        void onClickSwitch(View v, boolean switchToPanel);
    }

    /** A sub-panel of the panel and the view whose tap opens it. */
    public static class SubPanelAndTrigger {
        final View subPanelView;
        final View triggerView;

        public SubPanelAndTrigger(View subPanelView, View triggerView) {
            this.subPanelView = subPanelView;
            this.triggerView = triggerView;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void attach(final View panelLayout, final View focusView, final SwitchClickListener listener,
                              final SubPanelAndTrigger... subPanelAndTriggers) {
        focusView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && panelLayout.getVisibility() == View.VISIBLE) {
                panelLayout.setVisibility(View.GONE);
            }
            return false;
        });
        for (final SubPanelAndTrigger pair : subPanelAndTriggers) {
            pair.triggerView.setOnClickListener(v -> {
                boolean toPanel = panelLayout.getVisibility() != View.VISIBLE
                        || pair.subPanelView.getVisibility() != View.VISIBLE;
                if (toPanel) {
                    for (SubPanelAndTrigger other : subPanelAndTriggers) {
                        other.subPanelView.setVisibility(other == pair ? View.VISIBLE : View.GONE);
                    }
                    KeyboardUtil.hideKeyboard(focusView);
                    panelLayout.setVisibility(View.VISIBLE);
                } else {
                    showKeyboard(panelLayout, focusView);
                }
                if (listener != null) {
                    listener.onClickSwitch(v, toPanel);
                }
            });
        }
    }

    public static void attach(View panelLayout, View focusView) {
        attach(panelLayout, focusView, null);
    }

    /** Hides the panel and shows the keyboard for the focus view. */
    public static void showKeyboard(View panelLayout, View focusView) {
        panelLayout.setVisibility(View.GONE);
        KeyboardUtil.showKeyboard(focusView);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        View focus = panelLayout.getRootView().findFocus();
        KeyboardUtil.hideKeyboard(focus != null ? focus : panelLayout);
        panelLayout.setVisibility(View.GONE);
    }
}
