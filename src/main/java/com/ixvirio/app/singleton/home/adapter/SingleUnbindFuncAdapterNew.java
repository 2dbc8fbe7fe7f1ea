/*
 * BaseAdapter for AdapterView lists that shows the same locked-feature rows as the RecyclerView
 * adapter. Each row has the item's name, a Glide-loaded icon with full disk caching, and a toast
 * on tap saying no partner is bound yet. The Context comes from the constructor and serves both
 * inflating rows and loading images. getView() reuses recycled row views through a holder stored
 * as the view's tag. The setters replace the whole list and notify observers.
 */
package com.ixvirio.app.singleton.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.repository.entity.UnbindFuncEntity;
import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

public class SingleUnbindFuncAdapterNew extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * getCount() and getItem() read this directly, so the list passed in must not be null.
     */
    private List<UnbindFuncEntity.FuncList> dataList = new ArrayList<>();

    public SingleUnbindFuncAdapterNew(Context context, List<UnbindFuncEntity.FuncList> dataList) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.dataList = dataList;
    }

    public void setDataList(List<UnbindFuncEntity.FuncList> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public void setData(UnbindFuncEntity data) {
        // Keeps the entity's list itself, so it reflects that list's later contents.
        this.dataList = data.getFunc_list();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it doesn't follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuncViewHolder holder;
        // A null convertView means a fresh row, which gets a holder in its tag. A recycled row
        // reuses its tagged holder, which avoids inflating and looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_single_unbind_func, parent, false);
            holder = new FuncViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FuncViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(dataList.get(position).getName());
        GlideApp.with(mContext)
                .load(dataList.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);

        // A new listener is set on each getView() call because recycled rows are passed back in.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsToastTools.showToast("你还未绑定另一半");
            }
        });

        return convertView;
    }


    /**
     * This is a plain holder rather than a RecyclerView.ViewHolder; it lives only as the row
     * view's tag.
     */
    class FuncViewHolder {
        private View parent;
        private TextView tv_name;
        private ImageView iv_icon;

        public FuncViewHolder(View itemView) {
            parent = itemView.findViewById(R.id.parent);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
