package com.ixvirio.app.presentation.home.party.viewpager2.widget;

public class ViewPager2 {

    public static class OnPageChangeCallback {
    }
}
