package com.lxj.xpopup.core;

/** Stand-in for XPopup's PopupInfo: the settings of one popup, set through XPopup.Builder. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow;
    public boolean isLightStatusBar;
    public int popupWidth;
}
