/*
 * Header row holder; it only hands its view to the base class.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;

public class ForumListSelectorHeaderViewHolder extends ForumListItemBaseViewHolder {

    public ForumListSelectorHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
