/*
 * Drives a refreshable RecyclerView of forum list rows, such as topics, recommendations and ad
 * items, from a list of ForumDataBaseModel. Each row's view type comes from its model's data type,
 * and topics are split further by whether they carry images. ForumViewHolderFactory builds the
 * holders, and this adapter gives them the face factory, ad repository and click listeners they
 * need. Binding tags every item view with its position and model, which the click handlers read
 * back before calling OnItemClickListener. refresh and refreshMore replace or extend the list and
 * decide which topic shows its packet, while attaching rows posts ad and position events on
 * EventBus.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.base.BaseFragment;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.event.AdRequestEvent;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListAdViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListRecommendViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListTopicViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;
import com.ixvirio.app.feature.forum.view.viewholder.HasAdRepository;
import com.ixvirio.app.feature.forum.view.viewholder.HasFaceFactory;
import com.ixvirio.app.feature.forum.view.viewholder.HasSyncServerAdjust;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;

import java.util.List;

/**
 * One adapter instance is the click and long-click listener for every holder it creates, so all
 * taps go through onClick and onLongClick.
 */
public class ForumListPageAdapter extends RefreshRecyclerViewAdapter<ForumListItemBaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemClickListener {

        /**
         * clickType is the Integer found in the view's id_key_2 tag. When that tag is missing it
         * is 0 for a click and 1 for a long click, and the topic icon always passes 14.
         */
        void onItemClick(int clickType, ForumDataBaseModel item);

    }

    private final ClassicFaceFactory mFaceFactory;

    private final Context mContext;

    private final AdRepository adRepository;

    private List<ForumDataBaseModel> mModelList;

    private int mLastRenderPosition = 0;

    private OnItemClickListener mListener;

    /**
     * Stays 0 when the three-argument constructor is used. The value 5 turns on create-time
     * display for topic rows, and the value 1 selects the other packet rule in refresh and
     * refreshMore.
     */
    private int categoryId = 0;

    /**
     * When this is null, ad rows count as shown on every attach. Otherwise they count as shown
     * only while the fragment is visible.
     */
    private Fragment fragment = null;

    /**
     * Passed to every holder's render call, so changing it affects rows bound after the change.
     */
    private boolean mAutoLoad = true;

    /**
     * Holds the last position for which getAdapterItemViewType saw data type 36, so it changes as
     * rows are laid out.
     */
    public int position;

    public ForumListPageAdapter(Context context,
                                ClassicFaceFactory faceFactory,
                                int categoryId,
                                Fragment fragment,
                                AdRepository adRepository) {
        super();
        this.mContext = context;
        this.mFaceFactory = faceFactory;
        this.categoryId = categoryId;
        this.fragment = fragment;
        this.adRepository = adRepository;
    }

    /**
     * Leaves categoryId at 0 and fragment null, so no create-time display and no visibility check
     * for ad reporting.
     */
    public ForumListPageAdapter(Context context,
                                ClassicFaceFactory faceFactory,
                                AdRepository adRepository) {
        super();
        this.mContext = context;
        this.mFaceFactory = faceFactory;
        this.adRepository = adRepository;
    }

    public List<ForumDataBaseModel> getModelList() {
        return mModelList;
    }

    @Override
    public ForumListItemBaseViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("viewType = {}", viewType);
        // The holder may be null here, because the later null check allows for it. The instanceof
        // checks are false for null, so they skip it safely.
        ForumListItemBaseViewHolder viewHolder = ForumViewHolderFactory.createViewHolder(parent, viewType);

        if (viewHolder instanceof HasFaceFactory) {
            ((HasFaceFactory) viewHolder).setFaceFactory(mFaceFactory);
        }

        if (viewHolder instanceof HasAdRepository) {
            ((HasAdRepository) viewHolder).setAdRepository(adRepository);
        }

        if (viewHolder instanceof ForumListTopicViewHolder) {
            if (this.categoryId == 5) {
                ((ForumListTopicViewHolder) viewHolder).shouldShowCreateTime(true);
            }
            // The topic layout must contain image_icon. Tagging the icon with its item view lets
            // the lambda reach the tag_item_data model that onBindAdapterViewHolder stores, so the
            // icon reports the row currently bound rather than the one first created.
            View icon = viewHolder.itemView.findViewById(R.id.image_icon);
            icon.setTag(R.id.id_view, viewHolder.itemView);
            icon.setOnClickListener(v -> {
                if (null != mListener) {
                    View item = (View) v.getTag(R.id.id_view);
                    mListener.onItemClick(14, (ForumDataBaseModel) item.getTag(R.id.tag_item_data));
                }
            });
        }

        if (viewHolder instanceof ForumListRecommendViewHolder) {
            ((ForumListRecommendViewHolder) viewHolder).setAvatarClickListener(new ForumListRecommendViewHolder.ClickListener() {
                @Override
                public void onClick(View view, int userId) {
                    Router.Forum
                            .createForumUserStation()
                            .setUserId(userId)
                            .start(mContext);
                }

                @Override
                public void onItemClick() {

                }
            });
        }

        // Registers this adapter as both listeners, and onClick and onLongClick then resolve the
        // row from the view's tags.
        if (viewHolder != null) {
            viewHolder.setOnClickListener(this);
            viewHolder.setOnLongClickListener(this);
        }

        return viewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        return mModelList != null ? mModelList.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(ForumListItemBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof ForumListAdViewHolder) {
            ForumDataAdModel model = ((ForumListAdViewHolder) holder).getForumDataAdModel();
            // An ad counts as visible only when all three fragment checks pass. A fragment that is
            // not a BaseFragment gives false, so its ads are never reported.
            boolean isVisible = (fragment instanceof BaseFragment) ? ((BaseFragment) fragment).isVisibleToUser() && fragment.isVisible() && fragment.getUserVisibleHint() : false;
            if (fragment == null || isVisible) {
                // Ad rows without an ad entity skip both the request event and the show report.
                if (model.getAdEntity() != null) {
                    LogUtil.d("categoryId:{} 广告上报:{}", categoryId, model.getAdEntity().getEffect().getShowType());
                    EventBus.postMain(AdRequestEvent.class).onAdViewAttachedToWindow(categoryId, model);
                    EventBus.postMain(AdReportEvent.class).onAdShowAction(mContext, model.getAdEntity());
                }
            }
        }
        // Posted for every attached row, not just ads, with the list and the bound data position.
        EventBus.postMain(AdRequestEvent.class).onViewAttachedToWindowPosition(this, mModelList, holder.getDataPosition());
    }

    @Override
    public int getAdapterItemViewType(int position) {
        ForumDataBaseModel dataItem;
        int dataType = 0;
        // Positions beyond the list fall back to view type 0.
        if (mModelList != null && position < mModelList.size()) {
            dataItem = mModelList.get(position);
            dataType = dataItem.getDataType();
            // Topics never reach the factory with type 2. They are re-typed to 514 or 258 by image
            // presence, so a topic with one image gets 514.
            if (2 == dataType) {
                dataType = getTopicType((ForumDataTopicModel) dataItem);
            } else if (36 == dataType) {
                this.position = position;
            }
        }
        return dataType;
    }

    // 514: topic with images, 258: text-only topic
    private int getTopicType(ForumDataTopicModel topicDataItem) {
        return topicDataItem.getImages() != null && !topicDataItem.getImages().isEmpty() ? 514 :
                258;
    }

    @Override
    public void onBindAdapterViewHolder(ForumListItemBaseViewHolder holder, int position, List<Object> payloads) {
        LogUtil.d("position = {} holder = {}", position, holder);
        ForumDataBaseModel itemData;
        // Rows outside the list are left unbound instead of throwing.
        if (mModelList != null && position < mModelList.size()) {
            itemData = mModelList.get(position);
            LogUtil.d("position = {} type = {}", position, itemData.getDataType());
            // The holder receives the current server time adjustment before it renders, so times
            // it computes use the fresh offset.
            if (holder instanceof HasSyncServerAdjust) {
                ((HasSyncServerAdjust) holder).setServerAdjust(TimeTools.getAdjustSeconds());
            }
            holder.render(itemData, mAutoLoad);
            // id_key_1 holds the position that onClick and onLongClick use to look up the model.
            // tag_item_data holds the model itself for the icon listener.
            holder.itemView.setTag(R.id.id_key_1, position);
            holder.itemView.setTag(R.id.tag_item_data, itemData);
            holder.setDataPosition(position);
            holder.setAdapter(this);
        }
    }

    public void setAutoLoad(boolean autoLoad) {
        this.mAutoLoad = autoLoad;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the list and then examines only the first topic that has a packet. With categoryId
     * 1 it shows the packet when store 2 is empty or store 1's first value is at least store 2's,
     * so [5] against [3] shows it. Other categories need store 1 empty or store 2's first value
     * strictly greater. When the condition fails, the flag on that first topic is left as it was.
     * Every later packet topic is forced to false.
     */
    public void refresh(List<ForumDataBaseModel> modelList) {
        mLastRenderPosition = 0;
        this.mModelList = modelList;
        boolean isLatest = true;
        if(mModelList != null){
            for (ForumDataBaseModel datum : mModelList) {
                if (datum instanceof ForumDataTopicModel) {
                    if (((ForumDataTopicModel) datum).hasPacket()) {
                        if (isLatest) {
                            List<Integer> latestType = ((ForumDataTopicModel) datum).getPacket().getStore(1);
                            List<Integer> packetType = ((ForumDataTopicModel) datum).getPacket().getStore(2);
                            if (1 == this.categoryId) {
                                if (packetType.isEmpty() || (!latestType.isEmpty() && latestType.get(0) >= packetType.get(0))) {
                                    ((ForumDataTopicModel) datum).setNeedShowPacket(true);
                                }
                            } else {
                                if (latestType.isEmpty() || (!packetType.isEmpty() && packetType.get(0) > latestType.get(0))) {
                                    ((ForumDataTopicModel) datum).setNeedShowPacket(true);
                                }
                            }
                            isLatest = false;
                            // continue skips the setNeedShowPacket(false) line, so the first
                            // packet topic keeps whatever the comparison decided.
                            continue;
                        }
                        ((ForumDataTopicModel) datum).setNeedShowPacket(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Requires that refresh has already stored a non-null list, since the new items are appended
     * to it in place. The packet pass then reruns over the whole combined list, so the first
     * packet topic overall is decided again.
     */
    public void refreshMore(List<ForumDataBaseModel> modelList) {
        LogUtil.d("refreshMore size = {}", modelList.size());
        mModelList.addAll(modelList);

        boolean isLatest = true;
        for (ForumDataBaseModel datum : mModelList) {
            if (datum instanceof ForumDataTopicModel) {
                if (((ForumDataTopicModel) datum).hasPacket()) {
                    if (isLatest) {
                        List<Integer> latestType = ((ForumDataTopicModel) datum).getPacket().getStore(1);
                        List<Integer> packetType = ((ForumDataTopicModel) datum).getPacket().getStore(2);
                        if (1 == this.categoryId) {
                            if (packetType.isEmpty() || (!latestType.isEmpty() && latestType.get(0) >= packetType.get(0))) {
                                ((ForumDataTopicModel) datum).setNeedShowPacket(true);
                            }
                        } else {
                            if (latestType.isEmpty() || (!packetType.isEmpty() && packetType.get(0) > latestType.get(0))) {
                                ((ForumDataTopicModel) datum).setNeedShowPacket(true);
                            }
                        }
                        isLatest = false;
                        continue;
                    }
                    ((ForumDataTopicModel) datum).setNeedShowPacket(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes by equals on the model, so only the first matching entry goes. It then redraws
     * everything instead of notifying a single removal.
     */
    public void removeData(ForumDataBaseModel forumDataBaseModel) {
        if (mModelList == null || forumDataBaseModel == null) {
            return;
        }
        mModelList.remove(forumDataBaseModel);
        notifyDataSetChanged();
    }

    /**
     * Only rows with data type 2 are compared by topic id. The first match is removed, and no
     * redraw happens when nothing matches.
     */
    public void removeDataByDelete(int topicID) {
        if (mModelList == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < mModelList.size(); i++) {
            if (mModelList.get(i).getDataType() == 2) {
                ForumDataTopicModel model = (ForumDataTopicModel) mModelList.get(i);
                if (model != null && model.getTopicId() == topicID) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            return;
        }
        mModelList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // id_key_1 is either an Integer position set at bind time, or a model that a holder tagged
        // on a sub-view. Both forms resolve to the same model for the listener.
        Object objData = view.getTag(R.id.id_key_1);
        Object objType = view.getTag(R.id.id_key_2);
        int type = objType instanceof Integer ? (Integer) objType : 0;
        if (mListener != null && objData != null && mModelList != null) {
            if (objData instanceof Integer) {
                mListener.onItemClick(type, mModelList.get((Integer) objData));
            } else if (objData instanceof ForumDataBaseModel) {
                mListener.onItemClick(type, (ForumDataBaseModel) objData);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Object objData = v.getTag(R.id.id_key_1);
        Object objType = v.getTag(R.id.id_key_2);
        int type = objType instanceof Integer ? (Integer) objType : 1;
        if (mListener != null && objData != null && mModelList != null) {
            if (objData instanceof Integer) {
                mListener.onItemClick(type, mModelList.get((Integer) objData));
            } else if (objData instanceof ForumDataBaseModel) {
                mListener.onItemClick(type, (ForumDataBaseModel) objData);
            }
        }
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    /**
     * Removes ad rows from the stored list in place, so the list returned by getModelList shrinks
     * too. A null entry ends the scan and returns before any redraw.
     */
    public void clearAd() {
        List<ForumDataBaseModel> datas = getModelList();
        if (datas == null) {
            return;
        }
        ForumDataBaseModel model;
        for (int i = 0; i < datas.size(); i++) {
            model = datas.get(i);
            if (model == null) {
                return;
            }
            // data types 32..37 are ad items
            switch (model.getDataType()) {
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                    // Stepping i back keeps the element that slides into slot i from being
                    // skipped. With ads at indexes 2 and 3, removing index 2 moves the second ad
                    // to 2, and i-- makes the loop check it next.
                    datas.remove(i);
                    i--;
                    break;
            }
        }
        notifyDataSetChanged();
    }
}
