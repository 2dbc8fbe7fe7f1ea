package com.ixvirio.app.presentation.home.view.widget;

public class CustomPopupWindowView {

    public static class ActionItem {
    }
}
