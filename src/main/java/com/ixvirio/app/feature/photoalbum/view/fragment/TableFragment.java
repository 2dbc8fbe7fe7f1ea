/*
 * Shows the photo album as a sectioned list in a RecyclerView inside a SwipeRefreshLayout, and
 * swaps in an empty layout when the album has no data. onViewCreated restores or defaults two
 * display settings, looks up the views and configures the refresh layout. It then builds the list
 * and registers with the hosting PhotoAlbumActivity's AlbumPresenter as its empty-data listener.
 * When scrolling stops at the bottom of the list, the fragment asks that presenter for more data.
 * It must be hosted by PhotoAlbumActivity, since it casts getActivity() to that type.
 */
package com.ixvirio.app.feature.photoalbum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.lib.log.LogUtil;
import com.tonicartos.superslim.LayoutManager;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.adapter.TableAdapter;
import com.ixvirio.app.ui.component.view.SwipeRefreshLayout;

public class TableFragment extends BaseFragment implements SwipeRefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener, AlbumPresenter.OnDataEmptyListener {
    private RecyclerView mRecyclerView;
    private static final String KEY_HEADER_POSITIONING = "key_header_mode";
    private static final String KEY_MARGINS_FIXED = "key_margins_fixed";
    private TableAdapter mTableAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;

    private int mHeaderDisplay;
    private boolean mAreMarginsFixed;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_table, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved bundle exists only when the fragment is recreated. Each get call falls back to
        // the same defaults as the fresh-start branch: 17 for the header mode and the resource
        // boolean for margins.
        if (savedInstanceState != null) {
            mHeaderDisplay = savedInstanceState.getInt(KEY_HEADER_POSITIONING, 17);
            mAreMarginsFixed = savedInstanceState.getBoolean(KEY_MARGINS_FIXED,
                    getResources().getBoolean(R.bool.default_margins_fixed));
        } else {
            mHeaderDisplay = 17;
            mAreMarginsFixed = getResources().getBoolean(R.bool.default_margins_fixed);
        }


        mHeaderDisplay = 0;

        mRecyclerView = view.findViewById(R.id.album_list_recyclerview);
        mEmptyView = view.findViewById(R.id.emptyLayout);
        mSwipeRefreshLayout = view.findViewById(R.id.album_list_SwipeRefreshLayout);

                mSwipeRefreshLayout.setTopColor(
                        android.R.color.transparent
                        , android.R.color.transparent
                        , android.R.color.transparent
                        , android.R.color.transparent
                );
        mSwipeRefreshLayout.setBottomColor(
                android.R.color.transparent
                , android.R.color.transparent
                , android.R.color.transparent
                , android.R.color.transparent);
        // Both listeners are registered before the mode is set to DISABLED; the scroll listener
        // added in initRecyclerView also requests more data, independently of this layout.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
        initRecyclerView();

        (((PhotoAlbumActivity)getActivity())).getAlbumPresenter().addOnDataEmptyListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_HEADER_POSITIONING, mHeaderDisplay);
        outState.putBoolean(KEY_MARGINS_FIXED, mAreMarginsFixed);
    }

    private void initRecyclerView() {
        // The superslim LayoutManager is required, because the scroll code and onLoad cast
        // getLayoutManager() to it to find the last visible item.
        mRecyclerView.setLayoutManager(new LayoutManager(getActivity()));
        mTableAdapter = new TableAdapter(((PhotoAlbumActivity) getActivity()));

        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling settles and the list cannot move further down. For example,
                // a fling that ends on the last row gives SCROLL_STATE_IDLE with
                // canScrollVertically(recyclerView, 1) false, which triggers loadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // If the last visible item has a progress view, it is stored as the
                    // RecyclerView's tag before the RecyclerView is passed to loadMore.
                    View lastView = ((LayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItem().findViewById(R.id.item_album_progressView);
                    if(lastView != null){
                        mRecyclerView.setTag(lastView);
                    }
                    ((PhotoAlbumActivity) getActivity()).getAlbumPresenter().loadMore(mRecyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        }));
        mRecyclerView.setAdapter(mTableAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These null checks cover a fragment destroyed before onViewCreated ran, when the fields
        // were never assigned.
        if(mRecyclerView != null){
            mRecyclerView.clearOnScrollListeners();
        }
        if(mTableAdapter != null){
            mTableAdapter.onDestroy();
        }
    }

    /**
     * Only the value -1 rebinds the whole adapter. Any other value, for example 3, is ignored, and
     * so is a call made before the adapter exists.
     */
    public void updatePhotoGridView(int albumPreviewToUploaded) {
        if(-1 == albumPreviewToUploaded){
            if(mTableAdapter != null){
                mTableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoad() {
        LogUtil.v("onLoad()");
        // This is the same lookup the scroll listener does, but here the progress view is tagged
        // on the SwipeRefreshLayout, while loadMore still receives the RecyclerView.
        View lastView = ((LayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItem().findViewById(R.id.item_album_progressView);
        if(lastView != null){
            mSwipeRefreshLayout.setTag(lastView);
        }
        ((PhotoAlbumActivity) getActivity()).getAlbumPresenter().loadMore(mRecyclerView);
    }

    @Override
    public void onRefresh() {
        // Clears the refresh indicator at once; a pull-to-refresh does no other work here.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onChange(boolean isEmpty) {
        if(isEmpty){
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else{
            mEmptyView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
