package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's list choice listener. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
