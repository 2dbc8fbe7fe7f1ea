/*
 * Shows the photo album as a date-grouped timeline in a RecyclerView inside a SwipeRefreshLayout,
 * with a divider and an empty layout whose visibility follows the presenter's empty-data callback.
 * initializeInjector builds a Dagger component from the activity component and fragment module,
 * then injects mUserRepository. onViewCreated restores display settings, builds the adapter with
 * them and the account's couple love time, and registers with the hosting PhotoAlbumActivity's
 * AlbumPresenter. The inner scroll listener requests more data at the bottom of the list. It also
 * tints the header of the section at the top of the screen and restores the previously tinted
 * header.
 */
package com.ixvirio.app.feature.photoalbum.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.lib.log.LogUtil;
import com.tonicartos.superslim.LayoutManager;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumFragmentComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.components.PhotoAlbumFragmentComponent;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.adapter.TimeAlxeAdapter;
import com.ixvirio.app.ui.component.view.SwipeRefreshLayout;

import javax.inject.Inject;

/**
 * Desction:时间轴
 */
public class TimeAlxeFragment extends BaseFragment implements SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, AlbumPresenter.OnDataEmptyListener {
    private RecyclerView mRecyclerView;
    private static final String KEY_HEADER_POSITIONING = "key_header_mode";
    private static final String KEY_MARGINS_FIXED = "key_margins_fixed";
    private TimeAlxeAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mDivier;
    private View mEmptyView;

    private int mHeaderDisplay;
    private boolean mAreMarginsFixed;
    private PhotoAlbumFragmentComponent mPhotoAlbumFragmentComponent;

    @Inject
    UserRepository mUserRepository;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_alxe, container, false);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Chains the activity-level component and this fragment's module; inject(this) must follow
        // build() to fill fields such as mUserRepository.
        mPhotoAlbumFragmentComponent = DaggerPhotoAlbumFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build();

        mPhotoAlbumFragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved values win when the fragment is recreated. Otherwise the header mode defaults to
        // 18 and margins come from the resource boolean, the same fallbacks the get calls use.
        if (savedInstanceState != null) {
            mHeaderDisplay = savedInstanceState.getInt(KEY_HEADER_POSITIONING, 18);
            mAreMarginsFixed = savedInstanceState.getBoolean(KEY_MARGINS_FIXED,
                    getResources().getBoolean(R.bool.default_margins_fixed));
        } else {
            mHeaderDisplay = 18;
            mAreMarginsFixed = getResources().getBoolean(R.bool.default_margins_fixed);
        }

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.album_alxe_SwipeRefreshLayout);
        mDivier = view.findViewById(R.id.divider);
        mEmptyView = view.findViewById(R.id.emptyLayout);
        // The superslim LayoutManager is required, because onLoad and the scroll listener both
        // cast getLayoutManager() to it.
        mRecyclerView.setLayoutManager(new LayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, new TimeAlxeOnScrollListener()));
        // mDivier must be looked up before this line, because the adapter receives it at
        // construction. getAccount() and getCoupleInfo() must both return non-null, since both are
        // dereferenced here. The header mode is passed both here and through setHeaderDisplay.
        mAdapter = new TimeAlxeAdapter(((PhotoAlbumActivity) getActivity()), mDivier, mHeaderDisplay, AccountManager.getAccount().getCoupleInfo().getLoveTime());
        mAdapter.setMarginsFixed(mAreMarginsFixed);
        mAdapter.setHeaderDisplay(mHeaderDisplay);

        mRecyclerView.setAdapter(mAdapter);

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
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadListener(this);
        // Listeners are set before the mode is switched to DISABLED; TimeAlxeOnScrollListener also
        // requests more data on its own.
        mSwipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);

        ((PhotoAlbumActivity) getActivity()).getAlbumPresenter().addOnDataEmptyListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onViewCreated reads these keys back.
        outState.putInt(KEY_HEADER_POSITIONING, mHeaderDisplay);
        outState.putBoolean(KEY_MARGINS_FIXED, mAreMarginsFixed);
    }


    /**
     * Only -1 rebinds the whole adapter. Other values, and calls made before onViewCreated built
     * the adapter, do nothing.
     */
    public void updatePhotoGridView(int albumPreviewToUploaded) {
        if (mAdapter != null) {
            if (-1 == albumPreviewToUploaded) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when the view was never created.
        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
        }

    }

    @Override
    public void onLoad() {
        LogUtil.d("TimeAlxeFragment.onLoad");
        View lastView = ((LayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItem().findViewById(R.id.item_album_progressView);
        if (lastView != null) {
            mSwipeRefreshLayout.setTag(lastView);
        }
        // getActivity() is null once the fragment is detached, and then the load request is
        // skipped.
        if(getActivity() != null){
            ((PhotoAlbumActivity) getActivity()).getAlbumPresenter().loadMore(mRecyclerView);
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onChange(boolean isEmpty) {
        // The divider is hidden along with the list, so only the empty layout shows.
        if (isEmpty) {
            mDivier.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mDivier.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner, non-static class, so it can reach the fragment's mRecyclerView and getActivity().
     */
    class TimeAlxeOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * The adapter position of the section header currently tinted pink; it stays -1 until a
         * header has been tinted.
         */
        private int lastSectionPostion = -1;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Triggers at the bottom of the list: the scroll is idle and downward scrolling is
            // blocked, for example after a fling that ends on the last row.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                View lastView = ((LayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItem().findViewById(R.id.item_album_progressView);
                if (lastView != null) {
                    mRecyclerView.setTag(lastView);
                }
                // The result is null-checked because the callback can arrive after the fragment is
                // detached.
                PhotoAlbumActivity activity = ((PhotoAlbumActivity) getActivity());
                if(activity != null){
                    activity.getAlbumPresenter().loadMore(mRecyclerView);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // No child is laid out yet, so there is no first visible item whose tag could be read.
            if(recyclerView.getLayoutManager().getChildAt(0) == null){
                return;
            }
            // Each item view's tag is expected to be a TimeAlxeAdapter.LineItem. Its
            // sectionFirstPosition gives the adapter position of that item's section header.
            TimeAlxeAdapter.LineItem lineItem = (TimeAlxeAdapter.LineItem) ((LayoutManager) recyclerView
                    .getLayoutManager()).findFirstVisibleItem().getTag();
            if (lineItem != null) {

                //日期还原
                View iV = recyclerView.getLayoutManager().findViewByPosition(lastSectionPostion);
                if(iV != null){
                    // Resets the header: dark grey date, lighter grey month and year, and the
                    // white circle icon. Each child lookup is null-checked, so a view without that
                    // child is left alone.
                    TextView tvDate = iV.findViewById(R.id.tv_date);
                    if(tvDate != null){
                        tvDate.setTextColor(Color.rgb(51,51,51));
                    }
                    TextView tvMonth = iV.findViewById(R.id.tv_month);
                    if(tvMonth != null){
                        tvMonth.setTextColor(Color.rgb(175,175,175));
                    }
                    TextView tvYear = iV.findViewById(R.id.tv_year);
                    if(tvYear != null){
                        tvYear.setTextColor(Color.rgb(175,175,175));
                    }
                    ImageView imageView = iV.findViewById(R.id.im_circle);
                    if(imageView != null){
                        imageView.setImageResource(R.drawable.icon_circle_white);
                    }
                }
                // Tints the current section's header pink. When the section has not changed, this
                // re-tints the same view just reset above, so it ends pink. Example: the first
                // visible item moves from the section that starts at 0 to the one that starts at
                // 5; header 0 is reset, header 5 is tinted, and lastSectionPostion becomes 5.
                View v = recyclerView.getLayoutManager().findViewByPosition(lineItem.sectionFirstPosition);
                if(v != null){
                    TextView tvDate = v.findViewById(R.id.tv_date);
                    if(tvDate != null){
                        tvDate.setTextColor(Color.rgb(244,85,147));
                    }
                    TextView tvMonth = v.findViewById(R.id.tv_month);
                    if(tvMonth != null){
                        tvMonth.setTextColor(Color.rgb(244,85,147));
                    }
                    TextView tvYear = v.findViewById(R.id.tv_year);
                    if(tvYear != null){
                        tvYear.setTextColor(Color.rgb(244,85,147));
                    }
                    ImageView imageView = v.findViewById(R.id.im_circle);
                    if(imageView != null){
                        imageView.setImageResource(R.drawable.icon_circle_pink);
                    }
                    // Updated only when the header view was found, so an off-screen header is
                    // never recorded as tinted.
                    lastSectionPostion = lineItem.sectionFirstPosition;
                }
            }

        }
    }

}
