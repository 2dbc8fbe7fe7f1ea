package com.ixvirio.app.presentation.home.party.chat.expviewpager;

public class ExpressionViewPagerAdapter {
}
