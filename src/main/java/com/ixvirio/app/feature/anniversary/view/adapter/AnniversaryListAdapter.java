/*
 * Shows anniversary entries with one AnniversaryItemViewHolder per row, all inflated from the same
 * layout. Each holder receives the shared settings repository at construction and the shared item
 * listener right after. When a row is bound, the holder is told whether it is the last row so it
 * can add bottom padding.
 */
package com.ixvirio.app.feature.anniversary.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryItemListener;
import com.ixvirio.app.feature.anniversary.view.viewholder.AnniversaryItemViewHolder;

import java.util.List;

public class AnniversaryListAdapter extends RecyclerView.Adapter {

    private List<AnniversaryData> mDatas;
    private AppSettingsRepository mAppSettingsRepository;
    private AnniversaryItemListener mListener;

    public AnniversaryListAdapter(List<AnniversaryData> datas, AnniversaryItemListener listener, AppSettingsRepository appSettingsRepository) {
        mDatas = datas;
        mAppSettingsRepository = appSettingsRepository;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AnniversaryItemViewHolder viewHolder = new AnniversaryItemViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                              .inflate(R.layout.view_anniversary_item, viewGroup, false), mAppSettingsRepository);
        // The holder constructor takes only the repository, so the listener must be set here or
        // the holder's clicks do nothing.
        viewHolder.setListener(mListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof AnniversaryItemViewHolder) {
                ((AnniversaryItemViewHolder) holder).render(mDatas.get(position), position == mDatas.size() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        return (mDatas != null && !mDatas.isEmpty()) ? mDatas.size() : 0;
    }
}
