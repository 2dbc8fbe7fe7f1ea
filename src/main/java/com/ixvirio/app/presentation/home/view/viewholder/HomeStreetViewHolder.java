/*
 * Base type for the street list rows, so the adapter can call render with a HomeStreetModel on any
 * of them.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixvirio.app.presentation.home.model.HomeStreetModel;

public abstract class HomeStreetViewHolder extends RecyclerView.ViewHolder {

    public HomeStreetViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void render(HomeStreetModel homeStreetItemDomain);
}
