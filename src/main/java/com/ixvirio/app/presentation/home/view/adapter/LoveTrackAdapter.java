/*
 * Feeds a RecyclerView with a timeline of LoveTrackEntity items. One header row sits at position 0
 * and one footer row follows the last item, so a content index equals its adapter position minus
 * one. getItemViewType maps each entity's data type to a view type, and onCreateViewHolder builds
 * the matching holder. This adapter is passed to every holder as its view pool and its click
 * listener, and it forwards clicks to a HomeMainListener. Items with more than 20 replies get a
 * view type of their own, are bound once when created and are left out of pooled-view recycling.
 * Ads are placed into the shared list by insertNewAd at configured positions and removed by
 * removeAd or removeGdtAd.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pools;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.presentation.home.view.lovetrack.AdTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.AlbumTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.AnniversaryTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.BaseTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.CsjAdTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.DairyTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.GDTAdTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.KdAdTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.MobAdTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.NormalTrackHolder;
import com.ixvirio.app.presentation.home.view.lovetrack.TopicTrackHolder;
import com.ixvirio.app.presentation.home.view.widget.CommentItemView;

import java.util.Iterator;
import java.util.List;

public class LoveTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BaseTrackHolder.CommentItemProvider, AlbumTrackHolder.ImageViewProvider,
        AlbumTrackHolder.ImageClickListener, BaseTrackHolder.TrackItemListener,
        AdTrackHolder.OnAdClickedListener, TopicTrackHolder.TopicClickListener,
        GDTAdTrackHolder.OnAdClickedListener, MobAdTrackHolder.OnAdClickedListener, CsjAdTrackHolder.OnAdClickedListener, KdAdTrackHolder.OnAdClickedListener
{
    /**
     * Zero-based index in mContents used for the first ad when the ad config gives no positions.
     */
    public static final int FIRST_AD_INDEX = 1; //第一个广告
    /**
     * Zero-based index used for the second ad when the config gives fewer than two positions.
     */
    public static final int SECOND_AD_INDEX = 4; //第二个广告

    /**
     * allowInsertAd compares the list size with this value, so a list of 3 items gets no ads at
     * all.
     */
    public static final int AD_SHOW_THRESHOLD = SECOND_AD_INDEX; //广告正常展示最小值;需大于等于SECOND_AD_INDEX才可显示第二个广告
    /**
     * 特殊项type评论数限制，即普通item样式，但评论展示超过20条
     */
    private static final int SPECIAL_ITEM_COMMENT_LIMIT = 20;

    private Context mContext;
    private View mHeaderView;
    private View mFooterView;

    private HomeMainListener mListener;
    /**
     * The caller's own list, not a copy. Ad insertion and removal change it in place, so the
     * caller sees those changes, and any change made elsewhere needs a matching notify call on
     * this adapter.
     */
    private List<LoveTrackEntity> mContents;
    private HomeLoadMoreListener mLoadMoreListener;

    //回收缓存
    private Pools.SimplePool<ImageView> mImageViews;
    private Pools.SimplePool<CommentItemView> mCommentViews;

    //特殊类型项存储，暂缓回收由于此类item展示条目较多，暂缓，用以缓存ViewType
    private SparseArrayCompat<LoveTrackEntity> mSpecialItems;
    private AdRepository adRepository;

    /**
     * Payload codes for notifyItemChanged(position, payload). The payload branch of
     * onBindViewHolder casts the first payload to int and hands it to the holder's refreshItem, so
     * the row updates in place instead of being fully rebound.
     */
    public interface RefreshItemAction {
        int def = 0;

        int comment = def + 1;
        int unread = def + 2;
    }

    @Override
    public ImageView getImageView() {
        // acquire returns null when the pool is empty, so a new view is built on the adapter's
        // context. The caller keeps the view until it comes back through recycleImageView.
        ImageView imageView = mImageViews.acquire();
        if (imageView == null) {
            imageView = new ImageView(mContext);
        }
        return imageView;
    }

    @Override
    public void recycleImageView(ImageView imageView) {
        // Clears the click listener, the clickable flag and the bitmap before pooling, so a reused
        // view cannot fire the previous item's click or show its image.
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
        imageView.setImageBitmap(null);
        mImageViews.release(imageView);
    }

    @Override
    public CommentItemView getCommentItemView() {
        CommentItemView commentItemView = mCommentViews.acquire();
        if (commentItemView == null) {
            commentItemView = new CommentItemView(mContext);
        }
        return commentItemView;
    }

    @Override
    public void recycleCommentItem(CommentItemView commentItem) {
        // Pools.SimplePool throws IllegalStateException when a view is released while it is
        // already in the pool, so each view must be returned only once per acquire.
        mCommentViews.release(commentItem);
    }

    public interface HomeMainListener {
        void onItemClick(LoveTrackEntity content, View itemView);

        void onItemLongClick(LoveTrackEntity content, View itemView);

        /**
         * 内容区域被点击
         *
         * @param content  关联内容实体
         * @param itemView 内容点击视图
         */
        void onContentClick(LoveTrackEntity content, View itemView);

        /**
         * 评论按钮被点击
         *
         * @param content    关联内容实体
         * @param itemView   评论点击视图
         * @param commentBtn 评论按钮
         */
        void onCommentBtnClick(LoveTrackEntity content, View itemView, View commentBtn);

        /**
         * 评论区域被点击
         *
         * @param content  关联评论实体
         * @param itemView 评论点击视图
         * @param comment  评论内容视图
         */
        void onCommentClick(LoveTrackEntity content, LoveTrackReplyEntity itemEntity, View itemView, View comment);

        /**
         * 更多按钮点击
         *
         * @param content   关联内容实体
         * @param itemView   更多按钮点击视图
         * @param optionBtn 更多按钮
         */
        void onItemOptionClick(LoveTrackEntity content, View itemView, View optionBtn);

        /**
         * 图片内容被点击
         *
         * @param content   关联内容实体
         * @param itemView   图片点击视图
         * @param position  图片索引
         */
        void onImageClick(LoveTrackEntity content, View itemView, int position);

        void onAdClicked(LoveTrackEntity entity, View view);
    }

    /**
     * Acts only on rows of data type -1 and ignores other entities. The row is found by ad-entity
     * reference. The notified adapter position is the list index plus one because of the header,
     * so list index 2 removes adapter position 3.
     */
    public void removeAd(LoveTrackEntity parent) {
        if (parent.getDataType() == -1 && mContents != null) {
            int i = indexOfAd(parent);
            if (i >= 0) {
                mContents.remove(i);
                notifyItemRemoved(getHeadCount() + i);
                LogUtil.i(" id = {} Ad was deleted index = {} ", parent.getAdEntity(), i);
            } else {
                LogUtil.d("Delete error ,not find this AD id = {} ", parent.getAdEntity());
            }
        }
    }

    /**
     * Same removal as removeAd but without the data-type check, so it also removes ad rows of
     * types 6 to 9. A null entity or a null list is ignored.
     */
    public void removeGdtAd(LoveTrackEntity parent) {
        if (parent == null || mContents == null) {
            return;
        }
        int i = indexOfAd(parent);
        if (i >= 0) {
            mContents.remove(i);
            notifyItemRemoved(getHeadCount() + i);
            LogUtil.i(" id = {} Ad was deleted index = {} ", parent.getAdEntity(), i);
        } else {
            LogUtil.d("Delete error ,not find this AD id = {} ", parent.getAdEntity());
        }
    }

    //Ad Operation 广告相关
    public void insertNewAd(List<LoveTrackEntity> newData) {
        // Walks from the front and drops existing rows of data type -1, stopping after the second
        // one. Ad rows of other data types stay. mContents must be non-null here.
        Iterator<LoveTrackEntity> iterator = mContents.iterator();
        int length = 0;
        while (iterator.hasNext()) {
            LoveTrackEntity entity = iterator.next();
            if (entity.getDataType() == -1) {
                iterator.remove();
                if (++length == 2) {
                    break;
                }
            }
        }

        // The removal above runs even when this check fails. Insertion needs at least
        // AD_SHOW_THRESHOLD rows remaining and at least one new ad.
        if (allowInsertAd() && !newData.isEmpty()) {
            LoveTrackEntity firstAdData = newData.get(0);
            // Configured sites are 1-based positions, so a site of 2 becomes list index 1. When no
            // sites are configured, FIRST_AD_INDEX is used.
            List<Integer> showSites = AdConfigManager.getInstance().getConfig().getSite().getLoveTrack();
            int showIndex = FIRST_AD_INDEX;
            if (showSites != null && !showSites.isEmpty()) {
                showIndex = showSites.get(0) - 1;
            }

            LogUtil.d("ad show site={}", showIndex);

            // When the index is in range, the ad copies the timestamp of the row just before it,
            // or of row 0 when the ad goes first, so it sits among its neighbours' times.
            if (showIndex >= 0 && showIndex < mContents.size()) {
                firstAdData.setCreatedTs(mContents.get(Math.max(showIndex - 1, 0)).getCreatedTs());
                mContents.add(showIndex, firstAdData);
            } else {
                // When the index is out of range, it is clamped. A site of 0 gives -1, which
                // becomes 0. A site of 10 on a 6-row list gives 9, which becomes 5 and places the
                // ad before the last row. The ad then takes the adjusted current time instead.
                if (showIndex < 0) {
                    showIndex = 0;
                } else if (showIndex >= mContents.size()) {
                    showIndex = mContents.size() - 1;
                }
                firstAdData.setCreatedTs(TimeTools.getAdjustCurrentSeconds());

                mContents.add(showIndex, firstAdData);
            }
            if (newData.size() > 1) {
                LoveTrackEntity secondAdData = newData.get(1);

                int secondIndex = SECOND_AD_INDEX;

                if (showSites != null && showSites.size() > 1) {
                    // The second site is clamped to the range 0 to size. An index equal to size is
                    // allowed and appends the ad at the end of the list.
                    secondIndex = Math.min(Math.max(showSites.get(1) - 1, 0), mContents.size());
                }
                // Runs after the first ad is already in the list. For sites [2, 5], the first ad
                // goes to index 1. The second takes its timestamp from index 3 and is inserted
                // at index 4.
                secondAdData.setCreatedTs(mContents.get(Math.max(secondIndex - 1, 0)).getCreatedTs());
                mContents.add(secondIndex, secondAdData);
            }

            // A full refresh is used because up to two removals and two insertions can shift many
            // positions at once.
            notifyDataSetChanged();
            LogUtil.d("New Ad Insert size = {}", newData.size());
        }
    }

    /**
     * Compares ad entities by reference, not with equals, and skips rows whose ad entity is null.
     * Returns the first matching index, or -1 when there is none.
     */
    private int indexOfAd(LoveTrackEntity parent) {
        for (int i = 0; i < mContents.size(); i++) {
            if (mContents.get(i).getAdEntity() != null
                    && mContents.get(i).getAdEntity() == parent.getAdEntity()) {
                return i;
            }
        }
        return -1;
    }

    public boolean allowInsertAd() {
        return mContents != null && mContents.size() >= AD_SHOW_THRESHOLD;
    }


    public LoveTrackAdapter(Context context,
                            List<LoveTrackEntity> contents,
                            HomeMainListener listener) {
        this.mContext = context;
        this.mContents = contents;
        this.mListener = listener;

        // Pool caps are 25 image views and 60 comment views. A release into a full pool returns
        // false, and that view is not kept.
        this.mImageViews = new Pools.SimplePool<>(25);
        this.mCommentViews = new Pools.SimplePool<>(60);

        this.mSpecialItems = new SparseArrayCompat<>();
        adRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
    }

    /**
     * Takes effect when the header holder is next created. If no header is set, onCreateViewHolder
     * puts an empty Space here and keeps using it.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
    }

    /**
     * Called from onViewAttachedToWindow each time the footer row comes on screen.
     */
    public void setLoadMoreListener(HomeLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * The single header row holds adapter position 0, so content index i is at adapter position i
     * + 1.
     */
    private int getHeadCount() {//头部+1
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Fixed view types 1 to 12 map directly to a holder. Each holder receives this adapter for
        // the view pools and click callbacks it uses.
        switch (viewType) {
            case ViewType.album:
                viewHolder = new AlbumTrackHolder(parent,
                        this,
                        this,
                        this, this);
                break;
            case ViewType.normal:
                viewHolder = new NormalTrackHolder(parent, this, this, this);
                break;
            case ViewType.anniversary:
                viewHolder = new AnniversaryTrackHolder(parent, this, this);
                break;
            case ViewType.dairy:
                viewHolder = new DairyTrackHolder(parent, this, this);
                break;
            case ViewType.topic:
                viewHolder = new TopicTrackHolder(parent, this, this, this, this);
                break;
            case ViewType.ad:
                viewHolder = new AdTrackHolder(parent, this, this,
                        this, this);
                break;
            case ViewType.header:
                // The placeholder Space carries "no_divider" under the tag_home_item_decoration
                // key, so code reading that key treats the header as a row without a divider.
                if (mHeaderView == null) {
                    mHeaderView = new Space(mContext);
                    mHeaderView.setTag(R.id.tag_home_item_decoration, "no_divider");
                }
                viewHolder = new RecyclerView.ViewHolder(mHeaderView) {
                };
                break;
            case ViewType.footer:
                if (mFooterView == null) {
                    mFooterView = new Space(mContext);
                    // The footer's plain tag is the view itself, and it also gets the keyed
                    // "no_divider" tag.
                    mFooterView.setTag(mFooterView);
                    mFooterView.setTag(R.id.tag_home_item_decoration, "no_divider");
                }
                viewHolder = new RecyclerView.ViewHolder(mFooterView) {
                };
                break;
            case ViewType.gdt_ad:
                viewHolder = new GDTAdTrackHolder(parent, this, this,
                        this,
                        this);
                break;
            case ViewType.mob_ad:
                viewHolder = new MobAdTrackHolder(parent, this, this,
                        this,
                        this);
                break;
            case ViewType.csj_ad:
                viewHolder = new CsjAdTrackHolder(parent, this, this,
                        this,
                        this);
                break;
            case ViewType.kd_ad:
                viewHolder = new KdAdTrackHolder(parent, this, this,
                        this,
                        this);
                break;
            // View types above ViewType.max are special items registered by getItemViewType. The
            // def type (0) also lands here and, having no entry, gets an empty Space.
            default: {
                //泛用处理
                LoveTrackEntity trackEntity = mSpecialItems.get(viewType, null);
                if (trackEntity == null) {
                    viewHolder = new RecyclerView.ViewHolder(new Space(mContext)) {
                    };
                    break;
                }
                // Uses the same data-type mapping as getItemViewType, so a special item gets the
                // holder that its data type would normally get.
                switch (trackEntity.getDataType()) {
                    case 0:
                        viewHolder = new AlbumTrackHolder(parent,
                                this,
                                this,
                                this, this);
                        break;
                    case 3:
                    case 4:
                        viewHolder = new NormalTrackHolder(parent, this, this, this);
                        break;
                    case 1:
                        viewHolder = new DairyTrackHolder(parent, this, this);
                        break;
                    case 2:
                        viewHolder = new AnniversaryTrackHolder(parent, this, this);
                        break;
                    case 5:
                        viewHolder = new TopicTrackHolder(parent, this, this, this, this);
                        break;
                    case -1:
                        viewHolder = new AdTrackHolder(parent, this, this,
                                this, this);
                        break;
                    case 6:
                        viewHolder = new GDTAdTrackHolder(parent, this, this,
                                this, this);
                        break;
                    case 7:
                        viewHolder = new MobAdTrackHolder(parent, this, this,
                                this,
                                this);
                        break;
                    case 8:
                        viewHolder = new CsjAdTrackHolder(parent, this, this,
                                this,
                                this);
                        break;
                    case 9:
                        viewHolder = new KdAdTrackHolder(parent, this, this,
                                this,
                                this);
                        break;
                    default:
                        viewHolder = new RecyclerView.ViewHolder(new Space(mContext)) {
                        };
                        break;
                }
                // A special view type key maps to a single entity, so its holder is bound here at
                // creation. onBindViewHolder then skips setData for it, and onViewRecycled skips
                // returning its pooled views.
                if (viewHolder instanceof BaseTrackHolder) {
                    BaseTrackHolder baseTrackHolder = (BaseTrackHolder) viewHolder;
                    baseTrackHolder.setSpecial(true);
                    baseTrackHolder.setData(trackEntity);
                }
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //由于使用onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads)来刷新单条item避免闪烁
        //不可进入此方法
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        LogUtil.d("payloads -> {} size -> {}", payloads, payloads == null ? "0" : payloads.size());
        // With payloads, only the first one is used, and it must be an Integer holding one of the
        // RefreshItemAction codes. The row is refreshed in place and setData is not called.
        if (payloads != null && !payloads.isEmpty()) {
            if (holder instanceof BaseTrackHolder) {
                BaseTrackHolder baseTrackHolder = (BaseTrackHolder) holder;
                //应对多个评论或未读数的刷新操作，暂时只应对　评论/未读数刷新及后期扩展
                int type = (int) payloads.get(0);
                baseTrackHolder.refreshItem(type);
            }
            return;
        }

        // For a full bind, position minus one skips the header. Header and footer holders are not
        // BaseTrackHolder, so they never index the list. Special holders keep the entity they were
        // given at creation.
        if (holder instanceof BaseTrackHolder) {
            if (!((BaseTrackHolder) holder).isSpecial()) {
                ((BaseTrackHolder) holder).setData(mContents.get(position - 1));
            }
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer is recognised by its item view being mFooterView. Its attachment tells the
        // load-more listener that the end of the list is showing.
        if (!(holder instanceof BaseTrackHolder) && mFooterView != null && (mFooterView.equals(holder.itemView)) && mLoadMoreListener != null) {
            mLoadMoreListener.onFootShow();
        }

        // Only AdTrackHolder rows report a show event. The item view's tag must hold the row's
        // LoveTrackEntity, or the cast fails. The report is posted only when the ad entity is an
        // AdEntity.
        if (holder instanceof AdTrackHolder) {
            LoveTrackEntity entity = (LoveTrackEntity) holder.itemView.getTag();
            if (entity.getAdEntity() instanceof AdEntity) {
                EventBus.postMain(AdReportEvent.class)
                        .onAdShowAction(mContext, (AdEntity) entity.getAdEntity());

            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseTrackHolder) {
            BaseTrackHolder baseTrackHolder = (BaseTrackHolder) holder;
            // Special holders keep their comment and image views because onBindViewHolder never
            // binds them again.
            if (baseTrackHolder.isSpecial()) {
                return;
            }
            // Returns the row's comment views to mCommentViews. The image-holding holder types
            // checked below also return their image views to mImageViews.
            baseTrackHolder.recycleCommentItem();

            if (holder instanceof AlbumTrackHolder) {
                ((AlbumTrackHolder) holder).recycleImageViews();
            } else if (holder instanceof AdTrackHolder) {
                ((AdTrackHolder) holder).recycleImageViews();
            } else if (holder instanceof TopicTrackHolder) {
                ((TopicTrackHolder) holder).recycleImageViews();
            } else if (holder instanceof NormalTrackHolder) {
                ((NormalTrackHolder) holder).recycleImageViews();
            } else if (holder instanceof KdAdTrackHolder) {
                ((KdAdTrackHolder) holder).recycleImageViews();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and size + 1 is the footer. With 5 items, positions 1 to 5 are
        // content and position 6 is the footer.
        if (position == 0) {
            return ViewType.header;
        } else if (position == (mContents.size() + 1)) {
            return ViewType.footer;
        }

        LoveTrackEntity content = mContents.get(position - 1);

        // Keys in mSpecialItems are added in order starting at ViewType.max + 1, so the index
        // found here maps back to its key. Index 0 is type 13, and index 1 is type 14.
        int type = mSpecialItems.indexOfValue(content);
        if (type == -1) {
            //不在特殊type里面
            //如果评论数超限，以特殊展示
            List<LoveTrackReplyEntity> replies = content.getTrackReplyDataList();
            // More than 20 replies gives the item a new type, max + size + 1, so the first such
            // item gets 13. Registration happens here, before RecyclerView asks onCreateViewHolder
            // for that type.
            if (replies != null && replies.size() > SPECIAL_ITEM_COMMENT_LIMIT) {
                //特殊展现，以normal业务处理
                type = ViewType.max + mSpecialItems.size() + 1;
                mSpecialItems.put(type, content);
                return type;
            }

            switch (content.getDataType()) {
                case 0:
                    type = ViewType.album;
                    break;
                case 3:
                case 4:
                    type = ViewType.normal;
                    break;
                case 1:
                    type = ViewType.dairy;
                    break;
                case 2:
                    type = ViewType.anniversary;
                    break;
                case 5:
                    type = ViewType.topic;
                    break;
                case -1:
                    type = ViewType.ad;
                    break;
                case 6:
                    type = ViewType.gdt_ad;
                    break;
                case 7:
                    type = ViewType.mob_ad;
                    break;
                case 8:
                    type = ViewType.csj_ad;
                    break;
                case 9:
                    type = ViewType.kd_ad;
                    break;
                // Unknown data types fall back to def, which onCreateViewHolder turns into an
                // empty Space row.
                default:
                    type = ViewType.def;
            }
        } else {
            type += ViewType.max + 1;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Content rows plus one header and one footer, so an empty list still gives 2 rows.
        return mContents.size() + getHeadCount() + 1;
    }

    @Override
    public void onBodyClick(LoveTrackEntity content, View itemView) {
        // This callback and the others below forward to mListener when one is set and do nothing
        // otherwise.
        if (mListener != null) {
            mListener.onItemClick(content, itemView);
        }
    }

    @Override
    public void onLongClick(LoveTrackEntity content, View itemView) {
        if (mListener != null) {
            mListener.onItemLongClick(content, itemView);
        }
    }

    @Override
    public void onContentClick(LoveTrackEntity content, View itemView) {
        if (mListener != null) {
            mListener.onContentClick(content, itemView);
        }
    }

    @Override
    public void onCommentBtnClick(LoveTrackEntity content, View itemView, View commentBtn) {
        if (mListener != null) {
            mListener.onCommentBtnClick(content, itemView, commentBtn);
        }
    }

    @Override
    public void onCommentClick(LoveTrackEntity content, LoveTrackReplyEntity comment, View itemView,
            View commentBg) {
        if (mListener != null) {
            mListener.onCommentClick(content, comment, itemView, commentBg);
        }
    }

    @Override
    public void onOptionClick(LoveTrackEntity content, View itemView, View optionBtn) {
        if (mListener != null) {
            mListener.onItemOptionClick(content, itemView, optionBtn);
        }
    }

    @Override
    public void onImageClick(LoveTrackEntity content, View itemView, int position) {
        if (mListener != null) {
            mListener.onImageClick(content, itemView, position);
        }
    }

    @Override
    public void onAdClicked(LoveTrackEntity entity, View view) {
        if (mListener != null) {
            mListener.onAdClicked(entity, view);
        }
    }

    @Override
    public void onTopicClick(LoveTrackEntity content, View self) {
        // Topic clicks reach the listener as content clicks, so onContentClick handles both.
        if (mListener != null) {
            mListener.onContentClick(content, self);
        }
    }

    /**
     * Called when the footer row is attached to the window.
     */
    public interface HomeLoadMoreListener {
        void onFootShow();
    }

    /**
     * View type codes. Code 0 doubles as the unknown-type fallback, and max (12) is the highest
     * fixed code; special item types begin above it.
     */
    private interface ViewType {
        int def = 0;
        int header = def + 1;
        int footer = def + 2;
        int album = def + 3;
        int dairy = def + 4;
        int anniversary = def + 5;
        int normal = def + 6;

        /**
         * 广告类型
         */
        int ad = def + 7;

        int topic = def + 8;
        //gdt广告类型
        int gdt_ad = def + 9;
        int mob_ad = def + 10;
        int csj_ad = def + 11;
        int kd_ad = def + 12;
        int max = kd_ad;
    }
}
