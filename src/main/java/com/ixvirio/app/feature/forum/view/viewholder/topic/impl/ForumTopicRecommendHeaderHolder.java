/*
 * Wraps the header row of a recommendation section without binding any data.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ForumTopicRecommendHeaderHolder extends RecyclerView.ViewHolder {

    public ForumTopicRecommendHeaderHolder(final View itemView) {
        super(itemView);
    }
}
