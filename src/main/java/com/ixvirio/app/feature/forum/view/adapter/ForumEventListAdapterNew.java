/*
 * RecyclerView adapter for forum events that uses view_event_item_new and EventItemViewHolderNew
 * for every row. The list passed to the constructor is the live backing store, read by index when
 * binding. On each bind the holder gets the current server time adjustment from TimeTools before
 * render is called with the adapter-wide auto-load flag.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumEventModel;
import com.ixvirio.app.feature.forum.view.viewholder.EventItemViewHolderNew;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

public class ForumEventListAdapterNew extends RefreshRecyclerViewAdapter<ForumListItemBaseViewHolder> {

    private Context mContext;
    private List<ForumEventModel> mData;
    private EventItemViewHolderNew.EventItemListener mListener;

    /**
     * 是否需要自动加载，默认为全局加载
     */
    private boolean mAutoLoad = true;

    private final AppSettingsRepository mAppSettingsRepository;

    public ForumEventListAdapterNew(Context context, List<ForumEventModel> data, AppSettingsRepository appSettingsRepository) {
        this.mContext = context;
        // Not copied; add or remove items in the caller's list only together with a notify call,
        // or the item count and positions go out of step.
        this.mData = data;
        this.mAppSettingsRepository = appSettingsRepository;
    }

    public void setEventItemListener(EventItemViewHolderNew.EventItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Read at bind time, so rows already shown change only once they are rebound.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.mAutoLoad = autoLoad;
    }

    @Override
    public ForumListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        View mEventItemview = null;
        // With no parent passed, layout_ attributes on the item's root are not applied.
        mEventItemview = LayoutInflater.from(mContext).inflate(R.layout.view_event_item_new, null);
        EventItemViewHolderNew mViewHolder = new EventItemViewHolderNew(mEventItemview);
        mViewHolder.setListener(mListener);
        return mViewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        return mData.size();
    }

    @Override
    public void onBindAdapterViewHolder(ForumListItemBaseViewHolder holder, int position, List<Object> payloads) {
        if (holder != null) {
            // The order matters: setServerAdjust runs before render, so the time shown during
            // render uses the current adjustment.
            if (holder instanceof EventItemViewHolderNew) {
                ((EventItemViewHolderNew) holder).setServerAdjust(TimeTools.getAdjustSeconds());
                ((EventItemViewHolderNew) holder).render(mData.get(position), mAutoLoad);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }
}
