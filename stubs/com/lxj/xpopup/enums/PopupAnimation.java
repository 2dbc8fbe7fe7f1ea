package com.lxj.xpopup.enums;

/** Stand-in for XPopup's entrance animations. */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateAlphaFromTop,
    TranslateAlphaFromBottom,
    TranslateFromBottom
}
