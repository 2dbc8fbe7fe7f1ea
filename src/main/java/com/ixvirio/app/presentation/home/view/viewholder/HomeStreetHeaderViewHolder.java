/*
 * Holds a street list header row whose item view is a HomeStreetHeaderView, and passes each model
 * straight to that view's render.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetHeaderView;

public class HomeStreetHeaderViewHolder extends HomeStreetViewHolder {

    private HomeStreetHeaderView                 mHeaderView;

    public HomeStreetHeaderViewHolder(View itemView) {
        super(itemView);
        // The item view must be a HomeStreetHeaderView, or this cast throws ClassCastException.
        mHeaderView = (HomeStreetHeaderView) itemView;
    }

    @Override
    public void render(HomeStreetModel homeStreetItemDomain) {
        mHeaderView.render(homeStreetItemDomain);
    }
}
