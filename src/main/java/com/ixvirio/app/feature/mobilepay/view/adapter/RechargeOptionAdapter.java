package com.ixvirio.app.feature.mobilepay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.mobilepay.R;
import com.ixvirio.app.feature.mobilepay.model.RechargeOption;
import com.ixvirio.app.feature.mobilepay.view.viewholder.OptionsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one page of the top-up screen; a tap on an option with a price goes to the
 * listener, with the option as the view's tag.
 */
public class RechargeOptionAdapter extends RecyclerView.Adapter<OptionsViewHolder> {

    private final Context context;
    private final List<RechargeOption> options = new ArrayList<>();
    private View.OnClickListener listener;

    public RechargeOptionAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<RechargeOption> data) {
        options.clear();
        if (data != null) {
            options.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionsViewHolder holder = new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.view_recharge_option, parent, false));
        holder.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.bindOption(options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
