package com.ixvirio.app.presentation.settings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.settings.model.ThemeItem;
import com.ixvirio.app.presentation.settings.view.viewholder.ThemeItemViewHolder;

import java.util.List;

/**
 * The theme grid: one color cell a theme, each reporting taps to the listener.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeItemViewHolder> {

    private final LayoutInflater inflater;
    private final List<ThemeItem> items;
    private final ThemeItemViewHolder.OnThemeSelectListener listener;

    public ThemeAdapter(Context context, List<ThemeItem> items, ThemeItemViewHolder.OnThemeSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ThemeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeItemViewHolder holder = new ThemeItemViewHolder(inflater.inflate(R.layout.item_theme, parent, false));
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ThemeItemViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
