package com.dorrotro.common.glide.listener;

import android.content.Context;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * The list view form of RecyclerViewPauseOnScrollListener: pauses Glide's requests of the context
 * while the list scrolls or flings (as asked), resumes them when it stops, and passes the events on.
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final Context context;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener externalListener;

    public PauseOnScrollListener(Context context, boolean pauseOnScroll, boolean pauseOnFling,
                                 AbsListView.OnScrollListener customListener) {
        this.context = context;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.externalListener = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (context != null) {
            if (scrollState == SCROLL_STATE_IDLE) {
                Glide.with(context).resumeRequests();
            } else if ((scrollState == SCROLL_STATE_TOUCH_SCROLL && pauseOnScroll)
                    || (scrollState == SCROLL_STATE_FLING && pauseOnFling)) {
                Glide.with(context).pauseRequests();
            }
        }
        if (externalListener != null) {
            externalListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (externalListener != null) {
            externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
