/*
 * RecyclerView wrapper that installs a rotating pull-to-refresh header and lets the refresh frame
 * respond to a pull only when the list sits at its very top. Setting a layout manager installs a
 * scroll callback that matches the manager's type. On each scroll, that callback disables the
 * frame and re-enables it only if item 0 is laid out with its top past a small threshold, then
 * forwards the event to the optional listener. Touches are also watched to record whether the
 * latest move was mostly sideways.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RefreshCustomUltimateRecyclerview extends CustomUltimateRecyclerview {

    /**
     * Optional outside listener, read on every callback, so it may be set before or after the
     * layout manager.
     */
    private ObservableScrollViewCallbacks mScrollListener;
    /**
     * Result of the latest move check in dispatchTouchEvent. Down and other actions leave it
     * unchanged.
     */
    public boolean isHorizatalScroll;
    /**
     * Coordinates of the last ACTION_DOWN, which serve as the origin for the move check.
     */
    float x;
    float y;

    public RefreshCustomUltimateRecyclerview(Context context) {
        this(context, null);
    }

    public RefreshCustomUltimateRecyclerview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshCustomUltimateRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // One header instance serves both as the view shown during a pull and as the receiver of
        // pull-state changes.
        final RecyclerLoadingLayout refreshHeader = new RecyclerLoadingLayout(getContext());
        setCustomSwipeToRefresh();
        mPtrFrameLayout.setHeaderView(refreshHeader);
        mPtrFrameLayout.addPtrUIHandler(refreshHeader);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        super.setLayoutManager(manager);

        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or grids
        // would get the linear rule. Any other manager type gets no callback here.
        if (manager instanceof GridLayoutManager) {
            setGridLayoutSrcoll();
        } else if (manager instanceof LinearLayoutManager) {
            setLinearLayoutSrcoll();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            setStaggeredGridScroll();
        }
    }

    private void setStaggeredGridScroll() {
        // Captured when the callback is installed. The array passed in below gets one
        // first-visible position for each span.
        final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
        final int spanCount = layoutManager.getSpanCount();

        setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                int[] firstPositons = layoutManager.findFirstVisibleItemPositions(new int[spanCount]);
                // Refresh is turned off first on every scroll and turned back on only when the top
                // check passes, so any scroll away from the top blocks a pull.
                mPtrFrameLayout.setEnabled(false);

                // Only the first span's first visible position is checked against 0.
                if (firstPositons != null && firstPositons[0] == 0) {
                    // Takes the smallest top among the laid-out adapter positions 0 to spanCount - 1.
                    // Refresh is enabled only if even that top is more than 5 px down.
                    int top = Integer.MAX_VALUE;
                    //find the min top
                    for (int i = 0; i < firstPositons.length; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view == null) {
                            continue;
                        }
                        int newTop = view.getTop();
                        if (top >= newTop) {
                            top = newTop;
                        }
                    }

                    // If none of those positions has a view, top stays at Integer.MAX_VALUE and
                    // still passes this check.
                    if (top > 5) {
                        mPtrFrameLayout.setEnabled(true);
                    }
                }

                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(scrollY, firstScroll, dragging);
                }
            }

            @Override
            public void onDownMotionEvent() {
                if (mScrollListener != null) {
                    mScrollListener.onDownMotionEvent();
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(ObservableScrollState observableScrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onUpOrCancelMotionEvent(observableScrollState);
                }
            }
        });
    }

    private void setGridLayoutSrcoll() {
        setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Grid rule: item 0 must be the first visible item and its top more than 5 px
                // down. For example, a top of 6 enables refresh and a top of 5 does not.
                int position = ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                mPtrFrameLayout.setEnabled(false);

                if (position == 0) {
                    View view = getLayoutManager().findViewByPosition(position);

                    if (view.getTop() > 5) {
                        mPtrFrameLayout.setEnabled(true);
                    }
                }

                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(scrollY, firstScroll, dragging);
                }
            }

            @Override
            public void onDownMotionEvent() {
                if (mScrollListener != null) {
                    mScrollListener.onDownMotionEvent();
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(ObservableScrollState observableScrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onUpOrCancelMotionEvent(observableScrollState);
                }
            }
        });
    }

    private void setLinearLayoutSrcoll() {
        setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                mPtrFrameLayout.setEnabled(false);

                if (position == 0) {
                    View view = getLayoutManager().findViewByPosition(position);

                    // Looser than the grid rule: any top of -1 or more counts as at the top, so a
                    // row pushed up by 1 px keeps refresh on.
                    if (view.getTop() > -2) {
                        mPtrFrameLayout.setEnabled(true);
                    }
                }

                if (mScrollListener != null) {
                    mScrollListener.onScrollChanged(scrollY, firstScroll, dragging);
                }
            }

            @Override
            public void onDownMotionEvent() {
                if (mScrollListener != null) {
                    mScrollListener.onDownMotionEvent();
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(ObservableScrollState observableScrollState) {
                if (mScrollListener != null) {
                    mScrollListener.onUpOrCancelMotionEvent(observableScrollState);
                }
            }
        });
    }

    /**
     * Listener that receives scroll and touch callbacks after the refresh state has been updated.
     */
    public void setOnScrollChangeListener(ObservableScrollViewCallbacks listener) {
        this.mScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float sx = ev.getX();
        final float sy = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.x = sx;
                this.y = sy;
             break;

            case MotionEvent.ACTION_MOVE:
              // Distance from the down point. Only magnitudes are compared, so direction does not
              // matter. For dx 5 and dy 12, 5 + 10 = 15 > 12, so the move is marked horizontal.
              final float dx = this.x - sx;
              final float dy = this.y - sy;

              if (Math.abs(dx) + 10 > Math.abs(dy)) {
                isHorizatalScroll = true;
              }
              else {
                isHorizatalScroll = false;
              }

              break;

            default:
              break;
        }

        // The event is always passed on unchanged, and this method only records state.
        return super.dispatchTouchEvent(ev);
    }
}
