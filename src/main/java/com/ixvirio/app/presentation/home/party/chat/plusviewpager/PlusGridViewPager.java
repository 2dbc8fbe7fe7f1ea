package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

public class PlusGridViewPager {
}
