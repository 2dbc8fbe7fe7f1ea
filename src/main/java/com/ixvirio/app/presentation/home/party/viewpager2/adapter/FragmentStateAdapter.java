package com.ixvirio.app.presentation.home.party.viewpager2.adapter;

public class FragmentStateAdapter {
}
