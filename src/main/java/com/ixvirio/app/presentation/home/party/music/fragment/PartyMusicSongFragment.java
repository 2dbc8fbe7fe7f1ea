/*
 * Builds the song-request screen: a back button that finishes the host activity, a search bar that
 * opens the search screen with rid, and a ViewPager of four song-list pages tied to a TabLayout.
 * onViewCreated runs initView, bindListen and initData in that order, because the listeners need
 * the looked-up views and initData fills the pager and tabs those views hold. Tab labels come from
 * tabTitle and are drawn as bold custom TextViews whose color follows selection. rid is read from
 * the shared room cache once per view creation.
 */
package com.ixvirio.app.presentation.home.party.music.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.music.adapter.PartyMusicPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:欢唱-点歌主界面
 */
public class PartyMusicSongFragment extends BaseFragment {

    public static final String TAG = "com.ixvirio.app.presentation.home.party.music.fragment.PartyMusicSongFragment";
    private View mRootView;
    private ImageView imageViewBack;
    private LinearLayout linearLayoutSearch;
    private RoomInfoEntity.RoomInfo roomInfo;
    private ViewPager mViewPager;
    /**
     * Order must match frList: pager page i is the i-th page added in initData and is labelled
     * tabTitle[i], so both hold four entries.
     */
    private String[] tabTitle = {"我的收藏","热门歌曲","情侣合唱","最近点歌"};
    private TabLayout tab_layout;
    /**
     * Filled by initData, which clears it first so a recreated view does not add a second set of
     * pages.
     */
    private List<Fragment> frList = new ArrayList<>();
    /**
     * Stays 0 when the room cache or its room info is missing, and that value is what the search
     * button passes on.
     */
    private int rid;
    private View view_statusBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_party_music_song, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarHelper.setStatusBarLightMode(getActivity());
        initView();
        bindListen();
        initData();
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();

        view_statusBar = mRootView.findViewById(R.id.view_statusBar);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, view_statusBar);  // 设置沉浸式和预留出状态栏高度
        imageViewBack = mRootView.findViewById(R.id.img_back);
        linearLayoutSearch = mRootView.findViewById(R.id.ll_search);
        tab_layout = mRootView.findViewById(R.id.tab_layout);
        mViewPager = mRootView.findViewById(R.id.vp_songs);
    }

    private void initData() {
        frList.clear();
        // 我的收藏 TapIndex:2
        frList.add(PartyMusicSongsListFragment.newInstance(2));
        // 热门歌曲 TapIndex:1
        frList.add(new PartyMusicSongsHotFragment());
        // 情侣合唱 TapIndex:3
        frList.add(PartyMusicSongsListFragment.newInstance(3));
        // 最近点歌 TapIndex:10
        frList.add(PartyMusicSongsListFragment.newInstance(10));

        // Pages are attached through this fragment's child manager.
        PartyMusicPagerAdapter adapter = new PartyMusicPagerAdapter(getChildFragmentManager(), frList);
        mViewPager.setAdapter(adapter);
        // With four pages the limit is 4, so every page stays attached and a list is not rebuilt
        // when its tab is revisited; the 2 applies only to an empty adapter.
        mViewPager.setOffscreenPageLimit(adapter.getCount() > 0 ? adapter.getCount() : 2);
        // 将TabLayout关联viewpager
        tab_layout.setupWithViewPager(mViewPager);
        // Opens on index 1, the hot-songs page; the loop below gives index 1 the selected color to
        // match.
        mViewPager.setCurrentItem(1);
        // setupWithViewPager made one tab per page. Each tab gets a bold size-14 TextView labelled
        // from tabTitle, reusing any custom view already installed, with the selected color on
        // index 1 and the unselected color elsewhere.
        for (int i=0; i<tab_layout.getTabCount(); i++) {
            TextView tabTextView;
            if (tab_layout.getTabAt(i).getCustomView() == null) {
                tabTextView = new TextView(getActivity());
            } else {
                tabTextView = (TextView) tab_layout.getTabAt(i).getCustomView();
            }
            tabTextView.setText(tabTitle[i]);
            tabTextView.setTextSize(14);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (i == 1) {
                tabTextView.setTextColor(Color.parseColor("#FD5068"));
            } else {
                tabTextView.setTextColor(Color.parseColor("#333333"));
            }
            tab_layout.getTabAt(i).setCustomView(tabTextView);
        }

        // If the cache or its room info is null, rid keeps its earlier value, 0 on a first run.
        RoomInfoEntity room = PartyCommon.getCommonRoomCache();
        if (room != null) {
            roomInfo = room.getRoomInfo();
            if (roomInfo != null) {
                rid = roomInfo.getRid();
            }
        }
    }

    private void bindListen() {
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        linearLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the rid set in initData, which onViewCreated runs straight after
                // bindListen, so it is in place before any click.
                Router.Party.createPartyMusicSongSearchActivityStation()
                        .setRid(rid)
                        .start(getContext());
            }
        });
        // Selection and unselection rebuild the same bold label and differ only in color, so the
        // highlight follows the current page whether the user taps a tab or swipes the pager.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView;
                // A fresh TextView is used when no custom view is installed yet; its label is then
                // set from tabTitle by position so it is never blank.
                if (tab.getCustomView() == null) {
                    tabTextView = new TextView(getActivity());
                } else {
                    tabTextView = (TextView) tab.getCustomView();
                }
                tabTextView.setText(tabTitle[tab.getPosition()]);
                tabTextView.setTextSize(14);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextColor(Color.parseColor("#FD5068"));
                tab.setCustomView(tabTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView;
                if (tab.getCustomView() == null) {
                    tabTextView = new TextView(getActivity());
                } else {
                    tabTextView = (TextView) tab.getCustomView();
                }
                tabTextView.setText(tabTitle[tab.getPosition()]);
                tabTextView.setTextSize(14);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextColor(Color.parseColor("#333333"));
                tab.setCustomView(tabTextView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Registered in bindListen, but all three callbacks are empty, so page changes take effect
     * through the TabLayout link instead.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
