package com.ixvirio.app.feature;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Taps an action of a shown sheet or dialog by its text, as a finger does: the view that takes the click. */
public final class SheetActions {

    private SheetActions() {
    }

    public static void tap(Dialog sheet, String text) {
        View action = withText(sheet.getWindow().getDecorView(), text);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        action.performClick();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
