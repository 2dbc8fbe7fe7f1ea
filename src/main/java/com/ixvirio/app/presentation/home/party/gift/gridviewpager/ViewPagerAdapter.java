package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

public class ViewPagerAdapter {
}
