package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvirio.app.R;

import java.util.List;

/**
 * A grid of room labels, one text each. The label at the selected position is drawn selected;
 * -1 selects none.
 */
public class GridViewLabelAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<String> mData;
    private int selectedPosition = -1;

    public GridViewLabelAdapter(Context context, List<String> data) {
        this.inflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void setMdata(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_party_grid_label, parent, false);
        }
        TextView label = convertView.findViewById(R.id.tv_label);
        label.setText(mData.get(position));
        label.setSelected(position == selectedPosition);
        return convertView;
    }
}
