/*
 * Holds a blank spacer row whose item view is itself a HomeStreetBlankView. Rendering from a model
 * does nothing; the spacer's height comes through render(int).
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.widget.HomeStreetBlankView;

public class HomeStreetBlankViewHolder extends HomeStreetViewHolder {

    private HomeStreetBlankView                 mBlankView;

    public HomeStreetBlankViewHolder(View itemView) {
        super(itemView);
        // The item view must be a HomeStreetBlankView, or this cast throws ClassCastException.
        mBlankView = (HomeStreetBlankView) itemView;
    }

    @Override
    public void render(HomeStreetModel homeStreetItemDomain) {
        // do nothing
    }

    public void render(int height) {
        mBlankView.render(height);
    }
}
