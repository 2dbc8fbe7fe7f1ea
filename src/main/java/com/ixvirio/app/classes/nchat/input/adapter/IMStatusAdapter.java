/*
 * Shows a list of IMStatus entries as grid cells, each with an icon found by name among the
 * drawable resources and a short text label, and passes a tapped entry to an
 * ImReportStatusPanelView.OnItemClickListener. The list is kept by reference, not copied, so the
 * adapter shows whatever the caller's list holds at bind time.
 */
package com.ixvirio.app.classes.nchat.input.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.nchat.input.widget.ImReportStatusPanelView;
import com.ixvirio.app.model.status.IMStatus;
import com.ixvirio.app.utils.extras.ResourceUtil;

import java.util.List;

/**
 * Description:IM状态 adapter
 */
public class IMStatusAdapter extends RecyclerView.Adapter<IMStatusAdapter.StatusViewHolder> {

    private LayoutInflater mLayoutInflater;
    private List<IMStatus> mData;
    private ImReportStatusPanelView.OnItemClickListener mListener;
    /**
     * Kept so each bind can turn an icon name into a drawable id.
     */
    private final Context mContext;

    public IMStatusAdapter(Context context, List<IMStatus> data, ImReportStatusPanelView.OnItemClickListener listener) {
        this.mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_im_status, parent,false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StatusViewHolder holder, int position) {
        IMStatus im = mData.get(position);
        // Android never uses 0 as a valid resource id, so a 0 from the lookup falls back to
        // ic_status_030 and the cell is never left without an icon.
        int resource = ResourceUtil.getDrawableId(mContext, im.getIconName());
        resource = resource == 0 ? R.drawable.ic_status_030 : resource;
        holder.mIvImStatusIcon.setImageResource(resource);
        holder.mTvImStatusLabel.setText(im.getShortText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens instead of using the captured
                // position, because the bound position can go stale after items move. NO_POSITION
                // means the holder no longer stands for any item, so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (mListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mListener.onItemClicked(mData.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the icon and label views once, so later binds do not need to call findViewById
     * again.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvImStatusIcon;
        private TextView mTvImStatusLabel;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImStatusIcon = itemView.findViewById(R.id.iv_im_status_icon);
            mTvImStatusLabel = itemView.findViewById(R.id.tv_im_status_label);
        }
    }
}
