/*
 * Supplies a two-page pager whose pages are two caller-built RecyclerViews, titled by the
 * title_forum_user_post and title_forum_user_attend strings. instantiateItem adds the matching
 * RecyclerView to the container and returns that view as the page key, which isViewFromObject then
 * matches by identity.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvirio.app.feature.forum.R;

public class UserContentPagerAdapter extends PagerAdapter {


    private RecyclerView mPostRv;
    private RecyclerView mAttendRv;

    public UserContentPagerAdapter(RecyclerView postRv, RecyclerView attendRv) {
        this.mPostRv = postRv;
        this.mAttendRv = attendRv;
    }

    /**
     * Pages are never rebuilt: the same RecyclerView instance is added each time its position is
     * instantiated, and positions other than 0 and 1 add nothing and return null.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView view = null;
        if (position == 0) {
            view = mPostRv;
        } else if (1 == position) {
            view = mAttendRv;
        }
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are read through each RecyclerView's own context, so they follow that context's
        // resources.
        if (position == 0) {
            return mPostRv.getContext().getString(R.string.title_forum_user_post);
        } else if (1 == position) {
            return mAttendRv.getContext().getString(R.string.title_forum_user_attend);
        }
        return null;
    }

}
