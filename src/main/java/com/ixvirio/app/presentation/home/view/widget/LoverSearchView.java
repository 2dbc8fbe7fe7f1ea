package com.ixvirio.app.presentation.home.view.widget;

public class LoverSearchView {

    public static class OnLoverSearchListener {
    }
}
