/*
 * RecyclerView adapter that shows features locked until the user binds a partner. Each row shows
 * the item's name and its icon, loaded by Glide with full disk caching. Tapping a row shows a
 * toast saying no partner is bound yet. The list is replaced as a whole through the constructor,
 * setDataList() or setData(), and each setter refreshes every row.
 */
package com.ixvirio.app.singleton.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.entity.UnbindFuncEntity;
import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

public class SingleUnbindFuncAdapter extends RecyclerView.Adapter<SingleUnbindFuncAdapter.FuncViewHolder> {
    /**
     * getItemCount() reads this directly, so a null list passed in would fail at layout time.
     */
    private List<UnbindFuncEntity.FuncList> dataList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder() and used by Glide in onBindViewHolder(); a
     * holder is always created before it is bound, so it is set by then.
     */
    private Context context;

    public SingleUnbindFuncAdapter(List<UnbindFuncEntity.FuncList> dataList) {
        this.dataList = dataList;
    }

    public void setDataList(List<UnbindFuncEntity.FuncList> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * The adapter keeps the entity's own list, not a copy, so later changes to that list show up
     * only after another notify.
     */
    public void setData(UnbindFuncEntity data) {
        this.dataList = data.getFunc_list();
        this.notifyDataSetChanged();
    }

    @Override
    public FuncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new FuncViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_unbind_func, parent, false));
    }

    @Override
    public void onBindViewHolder(FuncViewHolder holder, int position) {
        holder.tv_name.setText(dataList.get(position).getName());
        GlideApp.with(context)
                .load(dataList.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);

        // Holders are reused, so the listener is set again on each bind; every row shows the same
        // toast.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsToastTools.showToast("你还未绑定另一半");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's three views once per inflated item view, so bind doesn't search again.
     */
    class FuncViewHolder extends RecyclerView.ViewHolder {
        private View parent;
        private TextView tv_name;
        private ImageView iv_icon;

        public FuncViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
