/*
 * Shows one page of tool models as grid cells, inflating view_home_main_tools_holder for each
 * holder and rendering the model at its position. refresh copies the given items into its own
 * list, so later changes to the caller's list do not show until refresh is called again.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.viewholder.HomeMainToolsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeMainToolsRecyclerAdapter extends RecyclerView.Adapter<HomeMainToolsViewHolder> {

    private Context mContext;
    private List<HomeStreetModel> list = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;

    public void setOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeMainToolsRecyclerAdapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public HomeMainToolsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.view_home_main_tools_holder, null);
        HomeMainToolsViewHolder holder = new HomeMainToolsViewHolder(convertView);
        // The listener is captured when the holder is created, so it must be set before the
        // RecyclerView creates holders.
        holder.setOnItemClickListener(mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeMainToolsViewHolder holder, int position) {
        HomeStreetModel model = list.get(position);
        holder.render(model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refresh(List<HomeStreetModel> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }
}
