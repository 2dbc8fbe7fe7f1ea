/*
 * Shows a list of IM status entries in a RecyclerView, each row with an icon found by name among
 * the drawable resources and a short label. A click on a row passes that row's status to the
 * listener given at construction. The list is held by reference and is not copied, so the adapter
 * only shows changes to it after it is notified.
 */
package com.ixvirio.app.classes.chat.input.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.widget.ImReportStatusPanelView;
import com.ixvirio.app.model.status.IMStatus;
import com.ixvirio.app.utils.extras.ResourceUtil;

import java.util.List;

public class IMStatusAdapter extends RecyclerView.Adapter<IMStatusAdapter.StatusViewHolder> {

    private List<IMStatus> mData;
    private final Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImReportStatusPanelView.OnItemClickListener mListener;

    /**
     * The listener may be null, in which case clicks are ignored.
     */
    public IMStatusAdapter(Context context, List<IMStatus> list, ImReportStatusPanelView.OnItemClickListener listener) {
        this.mContext = context;
        this.mData = list;
        mLayoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_im_status, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StatusViewHolder holder, int position) {
        IMStatus imStatus = mData.get(position);
        // The icon name is resolved at bind time, and a result of 0 means no drawable with that
        // name exists.
        int iconResId = ResourceUtil.getDrawableId(mContext,imStatus.getIconName());
        if(iconResId == 0){
            //本地找不到状态对应的图标时，使用默认图
            iconResId = R.drawable.ic_status_030;
        }
        holder.mIvImStatusIcon.setImageResource(iconResId);
        holder.mTvImStatusLabel.setText(imStatus.getShortText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured during binding, so a
                // row that has moved since binding still reports its current item. NO_POSITION
                // means the holder is being removed or a layout is pending, and the click is
                // dropped.
                int adapterPosition = holder.getAdapterPosition();
                if(mListener != null && adapterPosition != RecyclerView.NO_POSITION){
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
     * Holds the icon and label views of one row, looked up once when the row is inflated.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIvImStatusIcon;
        private TextView mTvImStatusLabel;
        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImStatusIcon = itemView.findViewById(R.id.iv_im_status_icon);
            mTvImStatusLabel = itemView.findViewById(R.id.tv_im_status_label);
        }
    }
}
