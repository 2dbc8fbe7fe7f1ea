/*
 * Supplies a FragmentPagerAdapter with pages from a caller-supplied fragment list, kept by
 * reference, so the page count and each position's fragment come straight from that list.
 */
package com.ixvirio.app.presentation.home.party.music.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PartyMusicPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> flList = null;
    public PartyMusicPagerAdapter(FragmentManager fm, List<Fragment> frList) {
        super(fm);
        this.flList = frList;
    }

    @Override
    public Fragment getItem(int position) {
        return flList.get(position);
    }

    @Override
    public int getCount() {
        return flList.size();
    }
}
