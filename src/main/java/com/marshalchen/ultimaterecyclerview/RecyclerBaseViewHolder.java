/*
 * Generic row holder for RecyclerBaseAdapter that only passes its item view to the parent holder.
 */
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

public class RecyclerBaseViewHolder<T> extends UltimateRecyclerviewViewHolder {
    public RecyclerBaseViewHolder(View itemView) {
        super(itemView);
    }
}
