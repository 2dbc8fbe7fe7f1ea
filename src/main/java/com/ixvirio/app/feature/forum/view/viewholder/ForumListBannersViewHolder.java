/*
 * Shows a horizontally looping carousel of forum banners inside a RecyclerView row, with a row of
 * dot indicators under it. Each page is either a plain image or an ad image. render() sizes the
 * row from the first banner's image ratio, hands the list to the inner pager adapter, rebuilds the
 * dots and restarts auto-scrolling. Auto-scrolling is a chain of delayed Handler messages: each
 * message advances the pager one page, and the resulting onPageSelected callback schedules the
 * next one. Touch, window visibility and attach/detach callbacks stop and restart that chain, and
 * it runs only while more than one banner is held.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataBannerModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannersModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ImageModel;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.ui.component.view.LoopViewPager;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForumListBannersViewHolder extends ForumListItemBaseViewHolder implements HasAdRepository {


    private View mRootView;
    private LoopViewPager mViewPager;
    private LinearLayout mIndicator;
    private ImagePageAdapter mAdapter;
    /**
     * Fallback row height, 150dp in pixels, used when no image ratio gives a positive height.
     */
    private final int DEFAULT_HEIGHT;
    /**
     * Message what that identifies auto-scroll messages, so stopLoop and sendLoopMessage remove
     * only these.
     */
    private final int mMessageHandleId = 32;

    /**
     * Delay between automatic page turns: 3 * 1000 = 3000 ms.
     */
    private final long mChangePageMillTs = 3 * 1000;
    private ViewHandle mHandler;

    /**
     * Current row height in pixels. It starts at DEFAULT_HEIGHT, is updated by initHeight, and is
     * passed to ImageTools.getImageUrl when plain image pages are loaded.
     */
    private int mHeight = 0;
    /**
     * Full screen width in pixels. Banners span it, so it is the base for the height ratio and for
     * the requested image width.
     */
    private int mWidth = 0;
    private ForumDataBannersModel mBanners;
    private Object mTag = null;

    private int mIndicatorWidth = 0;
    private int mIndicatorMargin = 0;
    private AdRepository adRepository;

    public ForumListBannersViewHolder(View itemView) {
        super(itemView);
        mRootView = itemView;
        mViewPager = itemView.findViewById(R.id.vp_forum_banner);
        mIndicator = itemView.findViewById(R.id.ll_forum_indicator);
        mAdapter = new ImagePageAdapter();
        mViewPager.setAdapter(mAdapter);
        mWidth = ScreenUtils.getScreenWidth(itemView.getContext());
        DEFAULT_HEIGHT = ScreenUtils.dip2px(itemView.getContext(), 150);
        mHeight = DEFAULT_HEIGHT;
        mHandler = new ViewHandle(this, mMessageHandleId);
        mViewPager.setOnPageChangeListener(new LoopViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each selected page, whether from a swipe or from toPageChange, moves the highlighted
            // dot and reschedules the next automatic turn, which keeps the auto-scroll chain
            // going.
            @Override
            public void onPageSelected(int position) {
                LogUtil.e("position = {}", position);
                setIndicatorIndex(position);
                startLoop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.d("state = {}", state);
            }
        });

        // Holding a finger on the pager stops auto-scroll, so a drag is not interrupted by a
        // programmatic page turn.
        mViewPager.setOnDispatchTouchEventListener(new LoopViewPager.OnDispatchTouchEventListener() {
            @Override
            public boolean onDispatchTouchEvent(MotionEvent ev) {
                boolean result = false;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.d("ACTION_DOWN");
                        stopLoop();
                        break;
                    // ACTION_UP has no break and falls through into ACTION_CANCEL, so lifting and
                    // cancelling both restart the loop.
                    case MotionEvent.ACTION_UP:
                        LogUtil.d("ACTION_UP");
                    case MotionEvent.ACTION_CANCEL:
                        LogUtil.d("ACTION_CANCEL");
                        startLoop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtil.d("ACTION_MOVE");
                        // Move events return true only while the indicator has at most one dot,
                        // that is a single banner; all other actions return false.
                        result = mIndicator.getChildCount() <= 1;
                        break;
                    default:
                        result = false;
                }
                return result;
            }
        });

        // Ties the loop to the window: it runs only while the pager is attached and visible, so
        // off-screen rows post no page-turn messages.
        mViewPager.setOnWindowStateChangeListener(new LoopViewPager.OnWindowStateChangeListener() {
            @Override
            public void onWindowVisibilityChanged(int visibility) {
                if (View.VISIBLE == visibility) {
                    startLoop();
                } else {
                    stopLoop();
                }
            }

            @Override
            public void onAttachedToWindow() {
                LogUtil.d("onAttachedToWindow");
                startLoop();
            }

            @Override
            public void onDetachedFromWindow() {
                LogUtil.d("onDetachedFromWindow");
                stopLoop();
            }
        });

        // Each dot is a 6dp square with 5dp of margin on each side, applied when initIndicator
        // creates dots.
        mIndicatorWidth = ScreenUtils.dip2px(mIndicator.getContext(), 6);
        mIndicatorMargin = ScreenUtils.dip2px(mIndicator.getContext(), 5);
    }

    @Override
    public void render(ForumDataBaseModel model, boolean autoLoad) {
        super.render(model, autoLoad);
        LogUtil.d("render banners {}", model);
        if (model instanceof ForumDataBannersModel) {
            ForumDataBannersModel banners = (ForumDataBannersModel) model;
            LogUtil.d("render new banners size = {}", banners.getList() != null ? banners.getList().size() : 0);
            if (banners.getList() != null && !banners.getList().isEmpty()) {
                ForumDataBannerModel forumDataBannerModel = banners.getList().get(0);
                // A row collapsed to height 0 by an earlier empty render gets its last known
                // height back before the new banners are laid out.
                final RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                if (rootParams.height == 0) {
                    rootParams.height = mHeight;
                    mRootView.setLayoutParams(rootParams);
                }
                // The first banner alone decides the row height. Type 1 takes the first image of
                // its ad material and type 0 takes its own image; any other type keeps the current
                // height.
                if (forumDataBannerModel.getBannerType() == 1) {
                    List<ResourceEntity> list = null;
                    if (forumDataBannerModel.getAdInfo().getMaterial() != null) {
                        list = forumDataBannerModel.getAdInfo().getMaterial().getImageList();
                    }
                    if (list != null && !list.isEmpty()) {
                        ResourceEntity resourceEntity = list.get(0);
                        initHeight(resourceEntity.getWidth(), resourceEntity.getHeight());
                    }
                } else if (forumDataBannerModel.getBannerType() == 0) {
                    ImageModel imageModel = forumDataBannerModel.getImage();
                    if (imageModel != null) {
                        initHeight(imageModel.getWidth(), imageModel.getHeight());
                    }
                }
                // Order matters here. The loop is stopped before the data changes, and mBanners is
                // assigned before startLoop, because startLoop reads its list size to decide
                // whether to scroll.
                stopLoop();
                mAdapter.renderList(banners.getList());
                initIndicator(banners.getList());
                mBanners = banners;
                startLoop();
                // With one banner there is no scrolling, so the dots are hidden (INVISIBLE keeps
                // their space). For an ad banner, its show report is posted here.
                if (banners.getList().size() > 1) {
                    mIndicator.setVisibility(View.VISIBLE);
                } else {
                    mIndicator.setVisibility(View.INVISIBLE);
                    final ForumDataBannerModel forumDataBannerModel1 = mAdapter.mList.get(0);
                    if (forumDataBannerModel1.getBannerType() == 1) {
                        EventBus.postMain(AdReportEvent.class).onAdShowAction(null, forumDataBannerModel1.getAdInfo());
                    }
                }
            } else {
                // An empty or null list collapses the row to zero height and clears mBanners, so
                // later window or touch callbacks cannot restart the loop.
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
                stopLoop();
                mBanners = null;
                mTag = null;
            }
        } else {
            mTag = null;
        }
    }

    @Override
    public void setAdRepository(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    /**
     * Pager adapter over a private copy of the banner list. It builds one ImageView per page on
     * demand and wraps any page position onto the list.
     */
    private class ImagePageAdapter extends PagerAdapter {
        private List<ForumDataBannerModel> mList;

        public ImagePageAdapter() {
        }

        public void renderList(List<ForumDataBannerModel> list) {
            if (list != null) {
                // Copying the list keeps later changes to the caller's list from altering the
                // count the pager already read. A null list leaves the previous content in place.
                mList = new ArrayList<>(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for every page while there is data makes
            // notifyDataSetChanged drop and rebuild all live pages instead of keeping stale
            // images.
            if (mList != null && !mList.isEmpty()) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            LogUtil.d("destroyItem position = {}", position);
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int bannersPos) {
            LogUtil.d("instantiateItem position = {}", bannersPos);
            // Wraps the pager position onto the list. With 3 banners, position 4 gives 4 % 3 = 1,
            // and position -1 gives 3 - 1 % 3 - 1 = 1.
            final int position = bannersPos >= 0 ? (bannersPos % mList.size()) : (mList.size() - Math.abs(bannersPos) % mList.size() - 1);
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ForumDataBannerModel bannerModel = mList.get(position);
            // The banner model is stored on the view under id_key_1, and the holder itself is the
            // click listener, so the click handler can read which banner was tapped.
            imageView.setTag(R.id.id_key_1, bannerModel);
            imageView.setOnClickListener(ForumListBannersViewHolder.this);
            //let make image url
            String portraitUrl = null;
            // Ad banners (type 1) use the URL of the first image in their ad material unchanged,
            // and post an ad-show event each time their page is built. Plain banners ask
            // ImageTools for a URL sized to the screen width and the current row height.
            if (bannerModel.getBannerType() == 1) {
                List<ResourceEntity> list = null;
                if (bannerModel.getAdInfo().getMaterial() != null) {
                    list = bannerModel.getAdInfo().getMaterial().getImageList();
                }
                if (list != null && !list.isEmpty()) {
                    portraitUrl = list.get(0).getUrl();
                    LogUtil.i("banner afp  reportUrl = {}", bannerModel.getAdInfo().getReporter().getReportUrl());
                    EventBus.postMain(AdReportEvent.class).onAdShowAction(null, bannerModel.getAdInfo());
                }
            } else {
                if (bannerModel.getImage() != null) {
                    portraitUrl = ImageTools.getImageUrl(bannerModel.getImage().getUrl(), mWidth, mHeight);
                }
            }

            // Glide loads only when the view's tag, read as a string, differs from the URL. While
            // loading or on failure, the page shows the grey placeholder colour.
            if (!String.valueOf(imageView.getTag()).equals(portraitUrl)) {
                GlideApp.with(imageView.getContext())
                        .load(new GlideUriBuilder(portraitUrl).build())
                        .placeholder(R.color.color_bg_grey_c7)
                        .error(R.color.color_bg_grey_c7)
                        .defaultOptions(portraitUrl)
                        .into(imageView);
            }
            return imageView;
        }
    }


    /**
     * Sets the row height so the banner keeps its image aspect ratio at full screen width. For
     * example, a 750x300 image on a 1080px screen gives round(1080 * 0.4) = 432px, and a result of
     * zero or less falls back to DEFAULT_HEIGHT. Nothing changes when width is not positive.
     */
    private void initHeight(int width, int height) {
        if (width > 0 && width > 0) {
            int imageHeight = Math.round(mWidth * ((height * 1.0f) / width));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
            if (imageHeight > 0) {
                layoutParams.height = imageHeight;
            } else {
                layoutParams.height = DEFAULT_HEIGHT;
            }
            mHeight = layoutParams.height;
            mRootView.setLayoutParams(layoutParams);
        }
    }

    /**
     * When the list is at least as long as the dot row, existing dots are reused, missing ones are
     * added and the first is selected. When there are more dots than banners, the extra tail is
     * removed: for example, 5 dots and 3 banners call removeViews(3, 2), then dot 0 is selected.
     * An empty or null list leaves the dots unchanged.
     */
    private void initIndicator(List<ForumDataBannerModel> models) {
        if (models != null && !models.isEmpty()) {
            if (mIndicator.getChildCount() <= models.size()) {
                LogUtil.d("addView list size = {}", models.size(), mIndicator.getChildCount());
                for (int i = 0; i < models.size(); i++) {
                    ImageView child = (ImageView) mIndicator.getChildAt(i);
                    if (child == null) {
                        child = new ImageView(mIndicator.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorWidth);
                        layoutParams.leftMargin = mIndicatorMargin;
                        layoutParams.rightMargin = mIndicatorMargin;
                        child.setLayoutParams(layoutParams);
                        child.setImageResource(R.drawable.selector_forum_pager_indicator);
                        mIndicator.addView(child);
                    }
                    if (i == 0) {
                        child.setSelected(true);
                    } else {
                        child.setSelected(false);
                    }
                }
            } else {
                LogUtil.d("removeViews list size = {}", models.size(), mIndicator.getChildCount());
                mIndicator.removeViews(models.size(), mIndicator.getChildCount() - models.size());
                setIndicatorIndex(0);
            }
        }
    }

    /**
     * Maps a pager position onto a dot index with the same wrapping as instantiateItem, then
     * selects only that dot. For example, with 4 dots, position 9 gives 1 and position -2 gives 4
     * - 2 - 1 = 1. With no dots it does nothing.
     */
    private void setIndicatorIndex(int position) {
        LogUtil.d("position = {} count = {}", position, mIndicator.getChildCount());
        if (mIndicator.getChildCount() == 0) {
            return;
        }
        final int index;
        if (position >= 0) {
            index = position % mIndicator.getChildCount();
        } else {
            index = mIndicator.getChildCount() - Math.abs(position) % mIndicator.getChildCount() - 1;
        }
        LogUtil.d("position = {} count = {}", index, mIndicator.getChildCount());
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ImageView child = (ImageView) mIndicator.getChildAt(i);
            if (child != null) {
                if (index == i) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    private void stopLoop() {
        mHandler.removeMessages(mMessageHandleId);
    }

    /**
     * Scheduling happens only for two or more banners, so a single banner never auto-scrolls.
     */
    private void startLoop() {
        if (mBanners != null && mBanners.getList().size() > 1) {
            sendLoopMessage();
        }
    }


    /**
     * Advances one page past the current item with smooth scrolling; the index is not wrapped
     * here.
     */
    private void toPageChange() {
        LogUtil.d("getCurrentItem = {}", mViewPager.getCurrentItem());
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    /**
     * Handler that holds the view holder only through a WeakReference, so a pending delayed
     * message does not keep a discarded holder alive. Messages with another what, or arriving
     * after the holder is collected, are ignored.
     */
    private static class ViewHandle extends Handler {
        private final WeakReference<ForumListBannersViewHolder> mHolderWeakReference;
        private final int mHandleWhat;

        public ViewHandle(ForumListBannersViewHolder holder, int what) {
            this.mHolderWeakReference = new WeakReference<>(holder);
            this.mHandleWhat = what;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("handleMessage {}", msg.what);
            ForumListBannersViewHolder holder = mHolderWeakReference.get();
            if (mHandleWhat == msg.what && holder != null) {
                holder.toPageChange();
            }
        }
    }

    /**
     * Removing any pending message before posting keeps at most one page turn scheduled, so
     * repeated startLoop calls restart the 3-second wait instead of stacking turns.
     */
    private void sendLoopMessage() {
        mHandler.removeMessages(mMessageHandleId);
        mHandler.sendEmptyMessageDelayed(mMessageHandleId, mChangePageMillTs);
    }

}
