/*
 * Shows a list of couple info items, each drawn by its holder from a view_home_main_couple_item
 * row. refresh replaces the whole content at once and redraws every row.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleItemInfoModel;
import com.ixvirio.app.presentation.home.view.viewholder.HomeMainCoupleInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeMainCoupleInfoAdapter extends RecyclerView.Adapter<HomeMainCoupleInfoHolder>{

    private Context mContext;
    /**
     * Created empty and never replaced, so getItemCount is 0 before the first refresh. refresh
     * fills this same list instead of keeping a reference to the caller's list.
     */
    private List<HomeMainCoupleItemInfoModel> mList = new ArrayList<>();

    public HomeMainCoupleInfoAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public HomeMainCoupleInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_main_couple_item,parent,false);
        return new HomeMainCoupleInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMainCoupleInfoHolder holder, int position) {
        holder.render(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refresh(List<HomeMainCoupleItemInfoModel> list){
        // Clearing and then copying means later changes to the caller's list never reach the
        // adapter. The argument must not be null, because addAll would throw after clear has
        // already emptied the rows.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

}
