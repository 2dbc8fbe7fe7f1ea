package com.ixvirio.app.ui.component.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The panels that can stand in the soft keyboard's place (emoji, pictures...), each under a key.
 * Key Integer.MIN_VALUE is the soft keyboard itself. Toggling a panel's key shows it at the
 * keyboard's height and hides the keyboard; toggling it again brings the keyboard back.
 */
public class FuncLayout extends LinearLayout {
    public static final int DEF_KEY = Integer.MIN_VALUE;

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int currentFuncKey = DEF_KEY;
    private int height;
    private OnFuncChangeListener onFuncChangeListener;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        this.onFuncChangeListener = listener;
    }

    /** Shows the panel of key in the keyboard's place, or, when it shows already, the keyboard again. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFuncKey() == key && funcViews.get(key) != null && funcViews.get(key).getVisibility() == VISIBLE) {
            hideAllFuncView();
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
            setCurrentFuncKey(DEF_KEY);
            return;
        }
        if (isSoftKeyboardPop && imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        showFuncView(key);
    }

    private void showFuncView(int key) {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        setCurrentFuncKey(key);
        setVisibility(true);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        setVisibility(false);
    }

    /** Keeps the panels at the keyboard's height. */
    public void updateHeight(int height) {
        this.height = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** Shows the layout (at the keyboard's height) or takes it out. */
    public void setVisibility(boolean visible) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = visible ? height : 0;
            setLayoutParams(params);
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    public void setCurrentFuncKey(int key) {
        currentFuncKey = key;
        if (onFuncChangeListener != null) {
            onFuncChangeListener.onFuncChange(key);
        }
    }

    /** Whether no panel is out, only the soft keyboard. */
    public boolean isOnlyShowSoftKeyboard() {
        return currentFuncKey == DEF_KEY;
    }
}
