/*
 * Holds the fold toggle row of the street list. A click flips the fold state of the bound
 * HomeStreetFoldModel, saves it under a user config key, and removes or reinserts the model's fold
 * list in the adapter's data with matching change notifications. render must run before the first
 * click, because the handler reads the model that render stored.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;
import android.widget.Checkable;

import com.ixvirio.app.R;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.home.model.HomeStreetFoldModel;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.adapter.HomeStreetAdapter;

public class HomeStreetFoldViewHolder extends HomeStreetViewHolder{

    private final HomeStreetAdapter  homeStreetAdapter;
    private final UserConfigRepository userConfigRepository;
    /**
     * Its checked state mirrors the fold flag, both on render and on each click.
     */
    private       Checkable          mBlankView;
    private HomeStreetFoldModel homeStreetFoldModel;

    public HomeStreetFoldViewHolder(View itemView, HomeStreetAdapter itemAdapter, UserConfigRepository userConfigRepository) {
        super(itemView);
        this.homeStreetAdapter = itemAdapter;
        this.userConfigRepository = userConfigRepository;
        mBlankView = (Checkable) itemView.findViewById(R.id.item_home_street_foldArrow_checkBox);
        itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void render(HomeStreetModel homeStreetItemDomain) {
        homeStreetFoldModel = (HomeStreetFoldModel) homeStreetItemDomain;
        mBlankView.setChecked(homeStreetFoldModel.isFold());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Read at click time, because earlier inserts or removals may have moved this row.
            int position = getLayoutPosition();
            final boolean isFold = !homeStreetFoldModel.isFold();
            mBlankView.setChecked(isFold);
            homeStreetFoldModel.setFold(isFold);
            // Saved so the fold state can be restored when the list is rebuilt.
            userConfigRepository.setBoolean("key_boolean_street_list_fold", isFold);

            if (isFold) {
                // The folded items sit directly above this row, so their range starts foldCount
                // rows earlier. Example: at position 10 with 3 folded items, positions 7 to 9 are
                // removed.
                homeStreetAdapter.getData().removeAll(homeStreetFoldModel.getFoldList());
                homeStreetAdapter.notifyItemRangeRemoved(position - homeStreetFoldModel.getFoldCount(), homeStreetFoldModel.getFoldCount());
            } else {
                // Inserting at this row's own position puts the items above it and pushes the fold
                // row down by foldCount.
                homeStreetAdapter.getData().addAll(position, homeStreetFoldModel.getFoldList());
                homeStreetAdapter.notifyItemRangeInserted(position, homeStreetFoldModel.getFoldCount());
            }
        }
    };
}
