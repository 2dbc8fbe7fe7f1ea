/*
 * RecyclerView adapter showing forum events, all in one row layout. It renders the caller's list
 * by index and does not copy it. Each bind first gives the holder the server time adjustment and
 * then renders the event using the shared auto-load flag.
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
import com.ixvirio.app.feature.forum.view.viewholder.EventItemViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

public class ForumEventListAdapter extends RefreshRecyclerViewAdapter<ForumListItemBaseViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so changes made by the caller appear once a notify call triggers a
     * rebind.
     */
    private List<ForumEventModel> mData;
    private EventItemViewHolder.EventItemListener mListener;

    private boolean mAutoLoad = true;//是否需要自动加载，默认为全局加载

    private final AppSettingsRepository mAppSettingsRepository;

    public ForumEventListAdapter(Context context, List<ForumEventModel> data, AppSettingsRepository appSettingsRepository) {
        this.mContext = context;
        this.mData = data;
        this.mAppSettingsRepository = appSettingsRepository;
    }

    public void setEventItemListener(EventItemViewHolder.EventItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Only binds that happen after this call use the new value; rows already on screen keep their
     * old rendering until they are rebound.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.mAutoLoad = autoLoad;
    }

    @Override
    public ForumListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        View mEventItemview = null;
        // Inflating with a null root drops the layout_ attributes on the item's root view, so the
        // RecyclerView's LayoutManager supplies the default layout params.
        mEventItemview = LayoutInflater.from(mContext).inflate(R.layout.view_event_item, null);
        EventItemViewHolder mViewHolder = new EventItemViewHolder(mEventItemview);
        mViewHolder.setListener(mListener);
        return mViewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return mData.size();
    }

    @Override
    public void onBindAdapterViewHolder(ForumListItemBaseViewHolder holder, int position, List<Object> payloads) {
        if (holder != null) {
            // The adjustment is read fresh on every bind, so event times follow the latest value
            // from TimeTools. Holders of any other class are left unbound.
            if (holder instanceof EventItemViewHolder) {
                ((EventItemViewHolder) holder).setServerAdjust(TimeTools.getAdjustSeconds());
                ((EventItemViewHolder) holder).render(mData.get(position), mAutoLoad);
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }
}
