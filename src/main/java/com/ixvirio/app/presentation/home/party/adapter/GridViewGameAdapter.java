/*
 * Feeds a GridView of party games. Each cell shows a game's name and icon, an optional badge
 * image, and a running label on the game whose mg_id matches the entity's curr_mg_id. setData
 * supplies both the entity and the row list, and getView reads curr_mg_id from that entity, so
 * setData must run before the grid draws. Cells are recycled through a MyHolder kept in the view's
 * tag. A tap on a cell passes its position to the listener set through setClickListener.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class GridViewGameAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<PartyGameListEntity.ListBean> dataList = new ArrayList<>();
    private PartyGameListEntity entity;
    private OnItemClickListener clickListener;
    /**
     * Index of the cell that shows the running label, or -1 for none. getView recomputes it for
     * each cell, so the label follows curr_mg_id rather than a value given to
     * setRunningGamePosition.
     */
    private int runningGamePosition = -1;

    public GridViewGameAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDataList(List<PartyGameListEntity.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The entity is kept as well as its list because getView reads curr_mg_id from it.
     */
    public void setData(PartyGameListEntity entity) {
        this.entity = entity;
        this.dataList = entity.getList();
        notifyDataSetChanged();
    }

    public void setRunningGamePosition(int runningGamePosition) {
        this.runningGamePosition = runningGamePosition;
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
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {

        MyHolder myHolder;

        // A null contentView means no recycled cell is on hand, so a new one is inflated and its
        // holder stored in the tag. Otherwise the holder is read back from that tag and its views
        // are rebound.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_party_chat_games, parent, false);
            myHolder = new MyHolder(contentView);
            contentView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) contentView.getTag();
        }

        myHolder.tv_gameName.setText(dataList.get(position).getName());

        GlideApp.with(context)
                .load(dataList.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(myHolder.iv_gameIcon);

        // Here getTag is the item's badge source passed to Glide, not the view tag; an empty
        // string means the game has no badge.
        if (!dataList.get(position).getTag().isEmpty()) {
            GlideApp.with(context)
                    .load(dataList.get(position).getTag())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(myHolder.iv_gameBadge);
        } else {
            // Clearing the Glide request and the drawable stops a recycled cell from showing the
            // badge of the game it held before.
            GlideApp.with(context).clear(myHolder.iv_gameBadge);
            myHolder.iv_gameBadge.setImageDrawable(null);
        }
        myHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onItemClick(position);
            }
        });


        // An empty curr_mg_id gives -1, which hides the label everywhere. Otherwise a cell holding
        // the running index is first reset, then set again only if its own mg_id matches. For
        // example, with curr_mg_id equal to the mg_id at position 3, drawing cell 3 sets the index
        // to 3 and shows the label.
        String curr_mg_id = entity.getCurr_mg_id();
        if (!TextUtils.isEmpty(curr_mg_id)) {
            if (runningGamePosition == position) {
                runningGamePosition = -1;
            }
            for (int i = 0; i < dataList.size(); i++) {
                String mg_id = dataList.get(position).getMg_id();
                if (curr_mg_id.equals(mg_id)) {
                    runningGamePosition = position;
                    break;
                }
            }
        } else {
            runningGamePosition = -1;
        }

        if (position == runningGamePosition) {
            myHolder.tv_gameRunning.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_gameRunning.setVisibility(View.GONE);
        }

        return contentView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setClickListener(GridViewGameAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class MyHolder {
        private ImageView iv_gameBadge;
        private ShapedImageView iv_gameIcon;
        private TextView tv_gameName, tv_gameRunning;
        private View parent;

        public MyHolder(View v) {
            parent = v.findViewById(R.id.parent);
            iv_gameIcon = v.findViewById(R.id.iv_gameIcon);
            iv_gameBadge = v.findViewById(R.id.iv_gameBadge);
            tv_gameName = v.findViewById(R.id.tv_gameName);
            tv_gameRunning = v.findViewById(R.id.tv_gameRunning);
        }
    }

}
