/*
 * Feeds a RecyclerView with the rows of a forum topic page: the topic, replies, dividers, a reply
 * banner, ad rows and a headed block of recommendations. Each row is an ItemModel in the flat list
 * mList, and its getType value is the view type that onCreateAdapterViewHolder maps to a layout
 * and holder. Binding then dispatches by holder class. refresh replaces the list, and
 * notifyDataChanged adds the banner and puts the stored recommendations back at position 1; other
 * methods insert or remove single rows in place. On attach, ad rows are reported through EventBus
 * and ViewListener is told; listeners are read when holders are created, so set them before the
 * first layout.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicAdModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ForumTopicRecommendHeaderModel;
import com.ixvirio.app.feature.forum.model.ForumTopicRecommendModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicBaseModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.model.TopicReplyBannerModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.view.viewholder.event.ForumEventDividerHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.ForumTopicHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumReplyDividerHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumReplyHintDividerHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicADReplyHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicAdViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicCSJAdViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicContentHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicGDTAdViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicMsAdViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicRecommendHeaderHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicRecommendHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicReplyBannerHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicReplyHolder;
import com.ixvirio.app.feature.forum.view.viewholder.topic.impl.ForumTopicReviewContentHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerViewAdapter;
import com.ixvirio.app.ui.component.view.textview.MultiActionTextViewClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ForumTopicAdapter extends RefreshRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Both slots are 1, right after the topic row. notifyDataChanged adds the banner first and the
     * recommendation block second, so the block ends up above the banner.
     */
    public static final int REPLY_BANNER_POSITION = 1;
    public static final int TOPIC_AD_POSITION = 1;

    public int adPosition;

    /**
     * The live row list, one entry per adapter position. refresh and addReplyBanner replace it
     * with new lists; the insert and remove methods change it in place. getList hands out this
     * same object.
     */
    private List<ItemModel> mList = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private OnItemViewClick mOnItemViewClick;
    private ViewListener mViewListener;
    private ClassicFaceFactory mClassicFaceFactory;
    /**
     * Passed unchanged to every ForumTopicHolder render call; refresh sets it.
     */
    private boolean mAutoLoad;

    private ForumRepository forumRepository;
    private AdRepository adRepository;

    private MultiActionTextViewClickListener mMultiActionTextViewClickListener;
    private Activity activity;

    /**
     * The last list given to insertOrUpdateTopicRecommend. It is kept so that notifyDataChanged
     * can rebuild the recommendation block after refresh swaps in a new mList. It starts empty,
     * which leaves the block out.
     */
    private List<ForumTopicRecommendModel> recommendModelList;


    @Inject
    public ForumTopicAdapter(Activity activity, ClassicFaceFactory classicFaceFactory) {
        mLayoutInflater = LayoutInflater.from(activity);
        this.mClassicFaceFactory = classicFaceFactory;
        recommendModelList = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Read in onCreateAdapterViewHolder for types 3 and 11 and on every attach. Holders created
     * before this is set never get onCreateFollowBtn.
     */
    public void setViewCreateListener(ViewListener listener) {
        mViewListener = listener;
    }

    public void setForumRepository(ForumRepository forumRepository) {
        this.forumRepository = forumRepository;
    }

    public void setAdRepository(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    /**
     * The value is passed into holder constructors, so holders that already exist keep the
     * listener they were built with.
     */
    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        mOnItemViewClick = onItemViewClick;
    }

    /**
     * The copy keeps later changes to the caller's list out of mList. isFromNotification true
     * skips the reply banner; the recommendation block is still rebuilt.
     */
    public void refresh(List<ItemModel> list, boolean autoLoad, boolean isFromNotification) {
        mList = new ArrayList<>(list);
        mAutoLoad = autoLoad;
        notifyDataChanged(list, isFromNotification);
        LogUtil.d("refresh {} ", mList.size());
    }

    /**
     * The same object the adapter edits, so callers see later inserts and removals.
     */
    public List<ItemModel> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
        LogUtil.d("topic type={}", viewType);
        RecyclerView.ViewHolder holder = null;

        // view types as returned by ItemModel.getType()
        switch (viewType) {
            case 0:
                holder = new ForumTopicReplyHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_reply, parent, false), mOnItemViewClick);
                break;
            case 1:
                holder = new ForumTopicADReplyHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_ad_reply, parent, false), mOnItemViewClick);
                break;
            case 3:
                holder = new ForumTopicContentHolder(activity, mLayoutInflater.inflate(R.layout.item_topic, parent, false), mOnItemViewClick);
                ((ForumTopicContentHolder) holder).setMultiActionTextViewClickListener(mMultiActionTextViewClickListener);
                if (mViewListener != null) {
                    mViewListener.onCreateFollowBtn((TextView) holder.itemView.findViewById(R.id.btn_follow), holder.itemView.findViewById(R.id.progress_view_follow));
                }
                break;
            case 4:
                holder = new ForumEventDividerHolder(mLayoutInflater.inflate(R.layout.item_event_divider, parent, false), mOnItemViewClick);
                break;
            case 5:
                holder = new ForumReplyDividerHolder(mLayoutInflater.inflate(R.layout.item_reply_divider, parent, false), mOnItemViewClick);
                break;
            case 6:
                holder = new ForumReplyHintDividerHolder(mLayoutInflater.inflate(R.layout.item_reply_no_more_divider, parent, false));
                break;
            case 7:
                holder = new ForumTopicReplyBannerHolder(mLayoutInflater.inflate(R.layout.view_forum_topic_reply_banner, parent, false), mOnItemViewClick);
                break;
            case 8:
                holder = new ForumTopicAdViewHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_ad, parent, false), mOnItemViewClick);
                break;
            case 9:
                holder = new ForumTopicRecommendHolder(activity, mLayoutInflater.inflate(R.layout.item_forum_topic_recommend, parent, false), mOnItemViewClick);
                break;
            case 10:
                holder = new ForumTopicRecommendHeaderHolder(mLayoutInflater.inflate(R.layout.item_topic_recommend_header, parent, false));
                break;
            case 11:
                holder = new ForumTopicReviewContentHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_review, parent, false), mOnItemViewClick);
                ((ForumTopicReviewContentHolder) holder).setMultiActionTextViewClickListener(mMultiActionTextViewClickListener);
                if (mViewListener != null) {
                    mViewListener.onCreateFollowBtn((TextView) holder.itemView.findViewById(R.id.btn_follow), holder.itemView.findViewById(R.id.progress_view_follow));
                }
                break;
            case 12:
                LogUtil.d("topic type=ITEM_TYPE_TOPIC_GDT_AD");
                holder = new ForumTopicGDTAdViewHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_gdt_ad, parent, false), mOnItemViewClick);
                break;
            case 13:
                LogUtil.d("topic type=ITEM_TYPE_TOPIC_CSJ_AD");
                holder = new ForumTopicCSJAdViewHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_csj_ad, parent, false), mOnItemViewClick);
                break;
            case 14:
                LogUtil.d("topic type=ITEM_TYPE_TOPIC_MS_AD");
                holder = new ForumTopicMsAdViewHolder(activity, mLayoutInflater.inflate(R.layout.item_topic_ms_ad, parent, false), mOnItemViewClick);
                break;
        }
        // Only holders of type ForumTopicHolder receive the face factory.
        if (holder instanceof ForumTopicHolder) {
            ((ForumTopicHolder) holder).setClassicFaceFactory(mClassicFaceFactory);
        }
        return holder;
    }

    /**
     * Builds mList from models with a TopicReplyBannerModel at slot 1, unless row 1 already is
     * one. The size check comes first, so get(1) runs only on two or more rows. The banner is made
     * only when row 0 is a ForumTopicModel; otherwise mList becomes a plain copy. Null or empty
     * input leaves mList alone. Example: [topic, reply, reply] becomes [topic, banner, reply,
     * reply].
     */
    private void addReplyBanner(List<ItemModel> models) {
        if (models != null && !models.isEmpty()) {
            if (models.size() == 1 || !(models.get(REPLY_BANNER_POSITION) instanceof TopicReplyBannerModel)) {
                List<ItemModel> itemList = new ArrayList<>();
                itemList.addAll(models);
                if (models.get(0) instanceof ForumTopicModel) {
                    TopicReplyBannerModel topicReplyBannerModel = new TopicReplyBannerModel();
                    topicReplyBannerModel.init((ForumTopicModel) models.get(0));
                    itemList.add(REPLY_BANNER_POSITION, topicReplyBannerModel);
                }
                mList = itemList;
                LogUtil.d("addBanner {}", models.size());
            }
        }
    }

    /**
     * The flag means "skip the banner". Example with two stored recommendations: [topic, banner,
     * reply] becomes [topic, header, rec1, rec2, banner, reply]. Finally the whole list is
     * redrawn.
     */
    public void notifyDataChanged(List<ItemModel> list, boolean model) {
        if (!model) {
            addReplyBanner(list);
        }
        if (recommendModelList != null && !recommendModelList.isEmpty() && mList != null && !mList.isEmpty() && mList.size() >= (TOPIC_AD_POSITION)) {
            // Clearing old type 9 and 10 rows first keeps the block from doubling when this runs
            // again on a list that already holds it, as refresh with reply ids does.
            removeTopicRecommend();
            mList.addAll(TOPIC_AD_POSITION, recommendModelList);

            ForumTopicRecommendHeaderModel headerModel = new ForumTopicRecommendHeaderModel();
            // Added after the items at the same index, so the header lands in front of them.
            mList.add(TOPIC_AD_POSITION, headerModel);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // The number returned here is the viewType that onCreateAdapterViewHolder switches on.
        return mList.get(position).getType();
    }

    @Override
    public void onBindAdapterViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // onViewAttachedToWindow reads this index back for reply rows. It is the position at the
        // last bind, and it need not match getAdapterPosition.
        holder.itemView.setTag(R.id.tag_item_index, position);
        if (holder instanceof ForumTopicHolder) {

            // One reading of TimeTools per bind, handed to render with the row and the first
            // payload, or null when there are no payloads.
            long time = TimeTools.getAdjustCurrentSeconds();

            ItemModel item = mList.get(position);
            LogUtil.d("onBindAdapterViewHolder {} ", mAutoLoad);
            ((ForumTopicHolder) holder).render(item, time, mAutoLoad, payloads.isEmpty() ? null : payloads.get(0));
        } else if (holder instanceof ForumEventDividerHolder) {
            ((ForumEventDividerHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumReplyDividerHolder) {
            ((ForumReplyDividerHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicReplyBannerHolder) {
            ((ForumTopicReplyBannerHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicAdViewHolder) {
            ((ForumTopicAdViewHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicGDTAdViewHolder) {
            ((ForumTopicGDTAdViewHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicCSJAdViewHolder) {
            ((ForumTopicCSJAdViewHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicMsAdViewHolder) {
            ((ForumTopicMsAdViewHolder) holder).render(mList.get(position));
        } else if (holder instanceof ForumTopicRecommendHolder) {
            // Only the last recommendation before such a row gets the decoration. In [topic,
            // header, rec1, rec2, banner], rec2 at 3 is followed by the banner (type 7) and gets
            // it. rec1 is followed by rec2 (type 9) and does not.
            int nextPosition = position + 1;
            // the next item is an ad, the reply banner or a reply
            boolean isShowBottomDecoration = nextPosition <= mList.size() - 1
                    && ((mList.get(nextPosition).getType() == 8)
                    || (mList.get(nextPosition).getType() == 7)
                    || (mList.get(nextPosition).getType() == 0));
            ((ForumTopicRecommendHolder) holder).render(mList.get(position), isShowBottomDecoration);
        }
    }


    /**
     * Read only when holders of types 3 and 11 are created.
     */
    public void setmMultiActionTextviewClickListener(MultiActionTextViewClickListener listener) {
        this.mMultiActionTextViewClickListener = listener;
    }

    /**
     * Flips the favor state of each ForumReplyModel whose reply id is listed and moves its count
     * by one. Example: favored with count 5 becomes not favored with 4. Calling twice with the
     * same ids restores the rows. With null or empty ids nothing changes, but the list is still
     * redrawn without adding a banner.
     */
    public void refresh(ArrayList<Integer> mReplyFavorChangedIds) {
        for (int i = 0; i < mList.size(); i++) {
            if ((mList.get(i) instanceof ForumReplyModel) && mReplyFavorChangedIds != null && mReplyFavorChangedIds.size() > 0) {
                ForumReplyModel forumReplyModel = (ForumReplyModel) mList.get(i);
                if (mReplyFavorChangedIds.contains(forumReplyModel.getReplyId())) {
                    if (forumReplyModel.isFavor()) {
                        forumReplyModel.setFavor(false);
                        forumReplyModel.setFavorCount(forumReplyModel.getFavorCount() - 1);
                    } else {
                        forumReplyModel.setFavor(true);
                        forumReplyModel.setFavorCount(forumReplyModel.getFavorCount() + 1);
                    }
                    LogUtil.d("index {}", i);
                }
            }
        }
        LogUtil.d("mReplyFavorChangedIds {} ", mReplyFavorChangedIds != null ? mReplyFavorChangedIds.size() : 0);
        notifyDataChanged(mList, true);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ForumTopicContentHolder) {
            if (mViewListener != null) {
                mViewListener.onAttachContentItem(holder.itemView);
            }
        }
        if (holder instanceof ForumTopicAdViewHolder) {
            ForumTopicAdModel forumTopicAdModel = ((ForumTopicAdViewHolder) holder).getForumTopicAdModel();
            EventBus.postMain(AdReportEvent.class).onAdShowAction(activity, forumTopicAdModel.getAdInfo());
        }

        boolean isADReply = holder instanceof ForumTopicADReplyHolder;
        if (isADReply) {
            TopicReplyAdModel replyAdModel = ((ForumTopicADReplyHolder) holder).getReplyAdModel();
            EventBus.postMain(AdReportEvent.class).onAdShowAction(activity, replyAdModel.getAdEntity());

        }
        if (holder instanceof ForumTopicReplyHolder || isADReply || holder instanceof ForumTopicGDTAdViewHolder) {
            Object position = holder.itemView.getTag(R.id.tag_item_index);
            if (mViewListener != null) {
                mViewListener.onAttachCommentItem(holder.itemView, (Integer) position);
            }
        }

        if (holder instanceof ForumTopicRecommendHolder) {
            ForumTopicRecommendModel recommendModel = ((ForumTopicRecommendHolder) holder).getRecommendModel();
            EventBus.postMain(AdReportEvent.class).onAdShowAction(activity, recommendModel.getAdEntity());
        }


        if (mViewListener != null) {
            mViewListener.onViewAttachedToWindowPosition(this, mList, holder.getAdapterPosition());
        }
    }

    /**
     * Old type 1 rows are cleared first. Then ad i goes in at ranks[i] + 1; the loop stops when
     * ranks run out, and null ads are skipped. Each insert shifts the rows after it. Example:
     * ranks {2, 5} put the first ad at 3 and the second at 6, a count that includes the first ad.
     */
    public void refreshReplyAds(List<TopicReplyAdModel> list, int[] ranks) {
        removeOldReplyAd();
        for (int i = 0; i < list.size(); i++) {
            if (i > ranks.length - 1) {
                return;
            }
            if (list.get(i) != null) {
                insertReplyAd(list.get(i), ranks[i]);
            }
        }
    }


    /**
     * Removing through the iterator avoids ConcurrentModificationException. Type 1 rows are the ad
     * replies built by ForumTopicADReplyHolder.
     */
    public void removeOldReplyAd() {
        Iterator<ItemModel> iterator = mList.iterator();
        while (iterator.hasNext()) {
            ItemModel model = iterator.next();
            if (model.getType() == 1) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts a reply ad; the position in mList is the given index plus one.
     */
    public void insertReplyAd(TopicReplyAdModel model, int index) {
        index = index + 1;
        LogUtil.d("insert reply ad index = {} realIndex = {} adModel = {}", index - 1, index, model);
        // Accepts ranks from -1 to size - 1. Example: with four rows, rank 3 gives index 4 and
        // appends; rank 4 is ignored.
        if (index >= 0 && index <= mList.size()) {
            // The ad takes the time of the row above it. If that row isn't a TopicBaseModel, the
            // current time in seconds is used.
            ItemModel currentItem = mList.get(index - 1);
            if (currentItem instanceof TopicBaseModel) {
                long preItemTime = ((TopicBaseModel) currentItem).getTime();
                model.setTime(preItemTime);
            } else {
                model.setTime(TimeTools.getAdjustCurrentSeconds());
            }
            mList.add(index, model);
            // Only the new row is announced, so the other rows are not rebound here.
            notifyItemInserted(index);
        }
    }

    /**
     * -1 is ignored, which is what findPositionByType returns when no row has the type.
     */
    public void deleteTopicAd(int position) {
        if (position != -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * The copy is stored even when mList is empty, so the next notifyDataChanged still places
     * these rows. The header and rows go in the same way as in notifyDataChanged, then the whole
     * list is redrawn.
     */
    public void insertOrUpdateTopicRecommend(List<ForumTopicRecommendModel> recommendModelList) {
        this.recommendModelList = new ArrayList<>(recommendModelList);
        if (mList.isEmpty() || recommendModelList.isEmpty()) {
            return;
        }
        removeTopicRecommend();
        mList.addAll(TOPIC_AD_POSITION, recommendModelList);

        ForumTopicRecommendHeaderModel headerModel = new ForumTopicRecommendHeaderModel();
        mList.add(TOPIC_AD_POSITION, headerModel);

        notifyDataSetChanged();
    }

    /**
     * Clears recommendation rows (type 9) and their header (type 10) without notifying; callers
     * notify afterwards.
     */
    private void removeTopicRecommend() {
        Iterator<ItemModel> iterator = mList.iterator();
        while (iterator.hasNext()) {
            ItemModel model = iterator.next();
            if (9 == model.getType() || 10 == model.getType()) {
                iterator.remove();
            }
        }
    }


    /**
     * Matching uses equals, and the first match is removed. Taking the row out of
     * recommendModelList too keeps a later notifyDataChanged from bringing it back.
     */
    public void removeTopicRecommendAd(ForumTopicRecommendModel watchRecommendModel) {
        int position = mList.indexOf(watchRecommendModel);
        if (position != -1) {
            mList.remove(watchRecommendModel);
            recommendModelList.remove(watchRecommendModel);
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the first row with the given view type, or -1 when none has it.
     */
    public int findPositionByType(int type) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getType() == type) {
                index = i;
                break;
            }
        }
        return index;
    }


    public interface OnItemViewClick {
        void onClick(View v, int position);

        void onLongClick(View v, int position);
    }

    /**
     * onCreateFollowBtn runs when holders are created; the others run when rows attach to the
     * window.
     */
    public interface ViewListener {
        void onAttachCommentItem(View view, int position);

        void onAttachContentItem(View view);

        void onViewAttachedToWindowPosition(ForumTopicAdapter adapter, List<ItemModel> data, int adapterPosition);

        void onCreateFollowBtn(TextView btn, View progress);
    }
}
