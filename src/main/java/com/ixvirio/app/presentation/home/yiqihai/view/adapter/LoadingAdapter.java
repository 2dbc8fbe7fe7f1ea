package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;

/**
 * Placeholder cards shown in the games grid until its data arrives.
 */
public class LoadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PLACEHOLDER_COUNT = 6;

    private final LayoutInflater inflater;

    public LoadingAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_yiqihai_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return PLACEHOLDER_COUNT;
    }
}
