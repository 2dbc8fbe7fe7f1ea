package com.ixvirio.app.presentation.home.view.activity;

public interface HomeActivity {

    void updateUserMode();
    boolean getHomeActivityComponent();
    void renderMarkCount(boolean arg0, int arg1, String arg2);
    void getUserInfo();
    void setCurrentTab(int arg0);

    public static class UpdateStatusBarColor {
    }
}
