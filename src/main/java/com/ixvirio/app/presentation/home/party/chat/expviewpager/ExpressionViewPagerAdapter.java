package com.ixvirio.app.presentation.home.party.chat.expviewpager;

import android.view.View;

import com.ixvirio.app.presentation.home.party.gift.gridviewpager.ViewPagerAdapter;

import java.util.List;

/**
 * One expression grid a page.
 */
public class ExpressionViewPagerAdapter<T extends View> extends ViewPagerAdapter<T> {

    public ExpressionViewPagerAdapter(List<T> viewList) {
        super(viewList);
    }
}
