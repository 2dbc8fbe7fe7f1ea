/*
 * Holds a life service row whose item view is a HomeStreetLifeServiceItemView, and forwards each
 * model to that view's render unchanged.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetLifeServiceItemView;

/**
 * 生活服务domain
 *
 */
public class HomeStreetLifeServiceViewHolder extends HomeStreetViewHolder {

    private HomeStreetLifeServiceItemView mItemView;

    public HomeStreetLifeServiceViewHolder(View itemView) {
        super(itemView);
        // The item view must be a HomeStreetLifeServiceItemView, or this cast throws
        // ClassCastException.
        mItemView = (HomeStreetLifeServiceItemView) itemView;
    }

    @Override
    public void render(HomeStreetModel homeStreetItemDomain) {
        mItemView.render(homeStreetItemDomain);
    }
}
