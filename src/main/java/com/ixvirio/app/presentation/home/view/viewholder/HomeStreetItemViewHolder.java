/*
 * Holds an ordinary street list row whose item view is a HomeStreetItemView, and hands every model
 * to that view to render.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetItemView;

public class HomeStreetItemViewHolder extends HomeStreetViewHolder{

    private HomeStreetItemView mItemView;

    public HomeStreetItemViewHolder(View view) {
        super(view);
        // Throws ClassCastException if the view is not a HomeStreetItemView.
        mItemView = (HomeStreetItemView) view;
    }

    @Override
    public void render(HomeStreetModel homeStreetItemDomain) {
        mItemView.render(homeStreetItemDomain);
    }

}
