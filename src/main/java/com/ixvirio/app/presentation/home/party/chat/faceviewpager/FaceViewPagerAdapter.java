package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

import android.view.View;

import com.ixvirio.app.presentation.home.party.gift.gridviewpager.ViewPagerAdapter;

import java.util.List;

/**
 * One face grid a page.
 */
public class FaceViewPagerAdapter<T extends View> extends ViewPagerAdapter<T> {

    public FaceViewPagerAdapter(List<T> viewList) {
        super(viewList);
    }
}
