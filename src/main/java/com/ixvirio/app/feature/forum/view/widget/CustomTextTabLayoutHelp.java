/*
 * Fills a TabLayout with custom text tabs and can optionally drive a ViewPager. The selected tab
 * is larger, fake-bold and shows its own indicator view. loadCustomText builds the tabs and
 * installs a selection listener. That listener calls selectorTab, which restyles every tab so only
 * the newly selected one looks selected, then moves the pager if one was given.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvirio.app.feature.forum.R;

import java.util.List;

public class CustomTextTabLayoutHelp {
    private TabLayout mTabLayout;
    private Context mContext;
    /**
     * Null when built with the one-argument constructor, so tab selection then only restyles the
     * tabs.
     */
    private ViewPager mViewPager;

    public CustomTextTabLayoutHelp(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        mContext = tabLayout.getContext();
    }

    public CustomTextTabLayoutHelp(TabLayout tabLayout, ViewPager viewPager) {
        mTabLayout = tabLayout;
        mContext = tabLayout.getContext();
        mViewPager = viewPager;
    }

    /**
     * Sizes are in sp. For example, texts A, B and C with sizes 14 and 18 and position 1 give B at
     * 18sp, bold, with its indicator shown, while A and C are 14sp with the indicator gone. A
     * position outside the list leaves every tab styled as unselected.
     */
    public void loadCustomText(List<String> textData, int dpTextSize, int deTextSelectorSize,
                               int selectorPosition) {
        // The built-in indicator is hidden because each custom view carries its own indicator
        // view.
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent));
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabGravity(3);
        for (int i = 0; i < textData.size(); i++) {
            View inflateView = LayoutInflater.from(mContext).inflate(R.layout.include_couples_tab_custom_text_view, mTabLayout, false);
            TextView textView = inflateView.findViewById(R.id.tab_textView);
            textView.setText(textData.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selectorPosition ? deTextSelectorSize : dpTextSize);
            textView.getPaint().setFakeBoldText(i == selectorPosition);
            View indicatorView = inflateView.findViewById(R.id.view_indicator);
            if (i == selectorPosition) {
                indicatorView.setVisibility(View.VISIBLE);
                textView.getPaint().setFakeBoldText(true);
            } else {
                indicatorView.setVisibility(View.GONE);
                textView.getPaint().setFakeBoldText(false);
            }
            // Inserts the tab at index i and marks it selected when it is the chosen position.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(inflateView), i, i == selectorPosition);
        }
        // Added after the tabs exist, so the initial selection made by addTab does not run this
        // listener. Every call to loadCustomText adds another listener.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectorTab(tab.getPosition(), dpTextSize, deTextSelectorSize);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tab.getPosition(), true);
                }
            }

            // Nothing to do here, because selectorTab restyles all tabs, including the one losing
            // selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tabs without a custom view are skipped. Each custom view must contain both tab_textView and
     * view_indicator.
     */
    private void selectorTab(int position, int dpTextSize, int deTextSelectorSize) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                if (tabAt.getCustomView() != null) {
                    View customView = tabAt.getCustomView();
                    TextView textView = customView.findViewById(R.id.tab_textView);
                    View indicatorView = customView.findViewById(R.id.view_indicator);
                    textView.getPaint().setFakeBoldText(i == position);
                    if (i == position) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, deTextSelectorSize);
                        indicatorView.setVisibility(View.VISIBLE);
                        textView.getPaint().setFakeBoldText(true);
                    } else {
                        indicatorView.setVisibility(View.GONE);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dpTextSize);
                        textView.getPaint().setFakeBoldText(false);
                    }
                }
            }
        }
    }
}
