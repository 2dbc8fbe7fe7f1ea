/*
 * Inflates a layout into this LinearLayout, binds a title view and a grid RecyclerView, and fills
 * the grid with discover items. Either constructor runs init, which inflates and binds the views,
 * builds the adapter with the listener, adds the item decoration and sets the title from a shared
 * holder. setServices must come after construction: it loads the data, then builds a four-column
 * layout manager whose row count comes from the item count.
 */
package com.ixvirio.app.classes.home.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.CustomGridLayoutManager;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.fragment.HomeTitleHolder;
import com.ixvirio.app.classes.home.model.HomeDiscoverItem;
import com.ixvirio.app.classes.home.view.adapter.LifeServiceAdapter;
import com.ixvirio.app.classes.home.view.viewHolder.LifeServiceItemDecoration;
import com.ixvirio.app.classes.home.view.viewHolder.LifeServiceItemViewHolder;

import java.util.List;

public class LifeServiceLayout extends LinearLayout {
    @BindView(R.id.street_guide_recyclerview)
    RecyclerView mStreetGuideRecyclerView;
    @BindView(R.id.title_textview)
    TextView mTitleView;
    LifeServiceAdapter adapter;
    private LifeServiceItemDecoration itemDecoration;
    private LifeServiceItemViewHolder.LifeServiceItemListener listener;

    public LifeServiceLayout(Context context, LifeServiceItemViewHolder.LifeServiceItemListener listener) {
        super(context);
        // Assigned before init so the adapter built there gets this listener.
        this.listener = listener;
        init(context);
    }

    public LifeServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views here, so the bind call below can
        // find them.
        View view = LifeServiceLayout.inflate(context, R.layout.life_service_layout, this);
        // Must run before the recycler and title fields are used on the next lines, which are
        // unset until binding.
        ButterKnife.bind(this, view);
        adapter = new LifeServiceAdapter(listener);
        itemDecoration = new LifeServiceItemDecoration(getContext(), 1, adapter);
        mStreetGuideRecyclerView.addItemDecoration(itemDecoration);
        mStreetGuideRecyclerView.setAdapter(adapter);
        mTitleView.setText(HomeTitleHolder.getInstance().getTitle());
    }

    public void setServices(List<HomeDiscoverItem> services) {
        adapter.setData(services);

        // Read after setData so the count reflects the new list.
        int count = LifeServiceLayout.this.adapter.getDataCount();

        // Example: 9 items give 9 / 4 = 2 full rows, plus 1 for the remainder of 1, plus 1, so 4
        // is passed as the third argument. With 0 items the value is 1.
        int spanCount = 4;
        // rows needed for all items, rounded up, plus one
        int mHeight = count / spanCount + (count % spanCount == 0 ? 0 : 1) + 1;
        GridLayoutManager gridlayoutManager = new CustomGridLayoutManager(getContext(), spanCount, mHeight);
        gridlayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(LifeServiceLayout.this));
        mStreetGuideRecyclerView.setLayoutManager(gridlayoutManager);
    }


}
