/*
 * Builds the chat panel for picking emoji, collected faces and sticker packs. The categories sit
 * in one ordered list, and their page counts are laid end to end into a single ViewPager.
 * getPositionByVpPosition turns a global page index into a category and a page within it, and
 * selectViewPager does the reverse. Each page change stores the global index and the page last
 * seen in each category in UserConfig, then updates the tab strip and either dot or seek-bar
 * indicators. refresh must be called to fill the panel. Taps are reported through
 * OnFaceSelectListener.
 */
package com.ixvirio.app.classes.chat.newinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.input.faces.FacePreviewWindow;
import com.ixvirio.app.classes.chat.input.faces.OnPreviewTouchListener;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.utils.BigFaceUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiAndStickerPickerView extends RelativeLayout {
    /**
     * Categories with 2 to this many pages use dot indicators and larger ones use the seek bar. It
     * is also the number of dot views built once in init.
     */
    public static final int MAX_DOTS_NUM = 18;
    /**
     * Number of dots made visible by the last updateDotView call, so the visibility loop only runs
     * when the page count changes.
     */
    private int currentDotCount = 0;
    private List<ImageView> dotList = new ArrayList<>();
    private CustomViewPager vpFace;
    private ImageView ivSetting;
    private FaceViewPagerAdapter faceViewPagerAdapter;
    private LinearLayout llDotsIndicator;
    private RecyclerView recyclerFaceTab;
    private RecyclerTabAdapter recyclerTabAdapter;
    /**
     * Emoji always comes first, then an optional collection category, then sticker packs. Their
     * pages laid end to end define the ViewPager indices.
     */
    private List<FaceCategory<?>> faceCategoryList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Tab adapter positions, which are category index plus one because tab 0 is the store button.
     * They start equal at 0.
     */
    private int currentSelectPos = 0;
    private int oldSelectPos = 0;
    /**
     * Global ViewPager page index. getPositionByVpPosition resets it to 0 when it points past the
     * last page.
     */
    private int currentVpFacePos = 0;
    private EmojiViewClickListener emojiViewClickListener = new EmojiViewClickListener();
    private StickerViewClickListener stickerViewClickListener = new StickerViewClickListener();
    private OnDotClickListener onDotClickListener = new OnDotClickListener();
    /**
     * One shared instance that getPositionByVpPosition overwrites and returns on every call, so
     * callers must read its fields before the next lookup.
     */
    private VpPosition vpPosition = new VpPosition();
    private OnFaceSelectListener onFaceSelectListener;
    private SeekBar seekBar;
    private ScrollSpeedLinearLayoutManger linearLayoutManager;
    private FacePreviewWindow facePreviewWindow;
    /**
     * True while the user drags the seek bar. It stops page changes from moving the thumb under
     * the finger.
     */
    private boolean isSeekBarScorlling = false;
    /**
     * 保存表情分类的最后选中的position
     */
    private Map<String, Integer> lastPositionMap = new HashMap<>();

    private Gson gson;
    /**
     * Gson needs a TypeToken to read JSON back into a Map<String, Integer>, because generic type
     * arguments are erased at runtime.
     */
    private Type mapStringIntType = new TypeToken<Map<String, Integer>>() {
    }.getType();

    /**
     * Every constructor calls init, so the layout is inflated and wired however the view is
     * created.
     */
    public EmojiAndStickerPickerView(Context context) {
        super(context);
        init();
    }

    public EmojiAndStickerPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiAndStickerPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EmojiAndStickerPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sum of getPageNum over all categories. It is recomputed in refresh and returned as the pager
     * count.
     */
    private int allPageNum;

    /**
     * 刷新贴图列表
     *
     * @param list 数据
     */
    public void refresh(List<FaceCategory<FaceCollectionModel>> collectionListTemp, List<FaceCategory<Sticker>> list) {
        // Rebuilds the list from scratch. loadEmoji runs first, so emoji is always category 0.
        faceCategoryList.clear();
        loadEmoji();
        // The collection list is used only when it holds exactly one category. Any other non-empty
        // size is ignored.
        if (collectionListTemp != null && collectionListTemp.size() == 1) {
            faceCategoryList.addAll(collectionListTemp);
        }

        // Inside ChatActivity, a missing or empty collection list is replaced by a one-page
        // collection category with no faces, so the collection tab and its first-cell entry still
        // appear.
        if (getContext() instanceof ChatActivity) {
            if (collectionListTemp == null || collectionListTemp.size() == 0) {
                FaceCategory<FaceCollectionModel> faceCategory = new FaceCategory<>();
                faceCategory.setType(1);
                faceCategory.setCategoryName("COLLECTION_FACE");
                faceCategory.setPageNum(1);
                faceCategory.setFaceList(new ArrayList<>());
                faceCategoryList.add(faceCategory);
            }
        }

        if (list != null && list.size() > 0) {
            faceCategoryList.addAll(list);
        }
        // Example: emoji with 3 pages, collection with 1 and a sticker pack with 5 give allPageNum
        // 9.
        allPageNum = 0;
        for (FaceCategory<?> faceCategory : faceCategoryList) {
            allPageNum += faceCategory.getPageNum();
        }
        // getItemPosition returns POSITION_NONE, so this rebuilds every page from the new list.
        faceViewPagerAdapter.notifyDataSetChanged();

        recyclerTabAdapter.notifyDataSetChanged();

        // Posted so that it runs after the pager and tab strip have handled the data change. A
        // saved index beyond the new page total falls back to category 0, page 0.
        handler.post(() -> {
            currentVpFacePos = UserConfig.getInt("face_last_position", 0);
            VpPosition vpPosition = getPositionByVpPosition(currentVpFacePos);
            selectViewPager(vpPosition.getCategoryIndex(), vpPosition.getIndexInCategory());
            updateIndicatorAndTabSelector(currentVpFacePos);
        });
    }

    private void init() {
        gson = AppTools.getGson();
        // Inflates view_face directly into this RelativeLayout, so the findViewById calls below
        // search its children.
        inflate(getContext(), R.layout.view_face, this);
        vpFace = findViewById(R.id.vp_face);
        llDotsIndicator = findViewById(R.id.ll_dots_indicator);
        recyclerFaceTab = findViewById(R.id.recycler_view_scroll_face_tab);
        ivSetting = findViewById(R.id.iv_setting);
        seekBar = findViewById(R.id.seekBar);
        ivSetting.setOnClickListener(v -> {
            goToMineSticker();
        });
        facePreviewWindow = new FacePreviewWindow(getContext());
        linearLayoutManager = new ScrollSpeedLinearLayoutManger(getContext(), RecyclerView.HORIZONTAL, false);
        // Tab scrolling runs at the slow speed, about 0.3 ms per pixel on any screen density.
        linearLayoutManager.setSpeedSlow();
        recyclerFaceTab.setLayoutManager(linearLayoutManager);
        // Draws divider_face between tab icons and reserves its width after each tab.
        recyclerFaceTab.addItemDecoration(new com.ixvirio.app.classes.chat.newinput.EmojiAndStickerPickerView.DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL, R.drawable.divider_face));
        //初始化18个表情指示按钮
        for (int i = 0; i < MAX_DOTS_NUM; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.selector_face_viewpager_tab);

            ViewGroup.LayoutParams params = iv.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The spacing is applied as padding rather than margin, so each dot's touch area
            // includes the gap around it.
            int margin = ScreenUtils.dip2px(5);
            int padding = ScreenUtils.dip2px(6);
            iv.setPadding(margin, padding, margin, padding);
            //把按钮添加到布局中
            llDotsIndicator.addView(iv, layoutParams);
            dotList.add(iv);
            // The tag holds the dot's index, which OnDotClickListener reads back as the page
            // within the current category.
            iv.setTag(i);
            iv.setOnClickListener(onDotClickListener);
        }

        //初始化ViewPager
        faceViewPagerAdapter = new FaceViewPagerAdapter();
        vpFace.setAdapter(faceViewPagerAdapter);
        vpFace.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This also fires after selectViewPager's setCurrentItem when the page actually
                // changes, so taps on tabs, dots and the seek bar all end here.
                currentVpFacePos = position;
                UserConfig.setInt("face_last_position", currentVpFacePos);
                updateIndicatorAndTabSelector(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //初始化RecyclerView（底部表情分类切换条）
        recyclerTabAdapter = new RecyclerTabAdapter();
        recyclerFaceTab.setAdapter(recyclerTabAdapter);

        //从缓存中初始化最后选中的表情位置
        String lastPositionMapStr = UserConfig.getString("face_category_index_map", null);
        if (!StringUtils.isEmpty(lastPositionMapStr)) {
            lastPositionMap = gson.fromJson(lastPositionMapStr, mapStringIntType);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so setProgress calls from updateSeekBar also land here.
                // Because updateSeekBarByProgress rounds to the nearest page mark, that round trip
                // selects the same page again.
                updateSeekBarByProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarScorlling = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarScorlling = false;
                // Dragging leaves the thumb between marks. On release it snaps to the exact
                // progress of the page the pager is now showing.
                VpPosition vpPosition = EmojiAndStickerPickerView.this.getPositionByVpPosition(currentVpFacePos);
                int pageNum = faceCategoryList.get(vpPosition.getCategoryIndex()).getPageNum();
                EmojiAndStickerPickerView.this.updateSeekBar(vpPosition.getIndexInCategory(), pageNum);
            }
        });
    }


    /**
     * Needs the view to already have layout params from its parent. The height is set even when
     * the panel is then hidden.
     */
    public void updateFaceViewHigh(boolean isEmojiBoardShow, int keyboardHigh) {
        ViewGroup.LayoutParams para;
        para = getLayoutParams();
        para.height = keyboardHigh;
        setLayoutParams(para);
        if (isEmojiBoardShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Opens the sticker management screen, tagged with the source "chat".
     */
    private void goToMineSticker() {
        LogUtil.d("goToMineSticker");
        Router.FaceStore.createMineStickerStation()
                .setFrom("chat")
                .setAnimal(3, 1)
                .start(getContext());
    }

    /**
     * Turns a page within a category into a global index by adding the page counts of all earlier
     * categories. Example: with counts [3, 1, 5], category 2 page 1 gives 3 + 1 + 1 = 5. The move
     * is animated.
     */
    private void selectViewPager(int categoryIndex, int pagerIndex) {
        LogUtil.d("selectViewPager:{} {}", categoryIndex, pagerIndex);
        int startIndex = 0;
        for (int i = 0; i < faceCategoryList.size(); i++) {
            if (i >= categoryIndex) {
                break;
            }
            FaceCategory<?> faceCategory = faceCategoryList.get(i);
            startIndex += faceCategory.getPageNum();
        }
        vpFace.setCurrentItem(startIndex + pagerIndex, true);
    }

    private void updateSelectTabView(int selectPos) {
        // Scrolls even when the tab is unchanged, so the selected tab is brought back into view.
        recyclerFaceTab.smoothScrollToPosition(selectPos);
        if (currentSelectPos == selectPos) {
            return;
        }
        oldSelectPos = currentSelectPos;
        currentSelectPos = selectPos;
        // Only holders on screen can be found here. Tabs attached later get their state from
        // onViewAttachedToWindow.
        TabViewHolder tabViewHolder = (TabViewHolder) recyclerFaceTab.findViewHolderForAdapterPosition(currentSelectPos);
        if (tabViewHolder != null) {
            tabViewHolder.setSelected(true);
        }
        TabViewHolder oldViewHolder = (TabViewHolder) recyclerFaceTab.findViewHolderForAdapterPosition(oldSelectPos);
        if (oldViewHolder != null) {
            oldViewHolder.setSelected(false);
        }
    }

    public void setOnFaceSelectListener(OnFaceSelectListener onFaceSelectListener) {
        this.onFaceSelectListener = onFaceSelectListener;
    }

    /**
     * 更新指示器和Tab选中
     */
    private void updateIndicatorAndTabSelector(int vpPosition) {
        LogUtil.d("updateIndicatorAndTabSelector:{}", vpPosition);
        VpPosition position = getPositionByVpPosition(vpPosition);
        FaceCategory<?> faceCategory = faceCategoryList.get(position.getCategoryIndex());
        lastPositionMap.put(faceCategory.getCategoryName(), position.getIndexInCategory());
        //缓存最后选中的位置到本地
        UserConfig.setString("face_category_index_map", gson.toJson(lastPositionMap));
        int pageNum = faceCategory.getPageNum();
        updateSelectTabView(position.getCategoryIndex() + 1);
        if (pageNum == 1) {
            hideAllIndicator();
        } else if (pageNum <= MAX_DOTS_NUM) {
            showDotsIndicator();
            updateDotView(position.getIndexInCategory(), pageNum);
        } else {
            showSeekBar();
            if (!isSeekBarScorlling) {
                updateSeekBar(position.getIndexInCategory(), pageNum);
            }
        }
    }

    private void showSeekBar() {
        llDotsIndicator.setVisibility(GONE);
        seekBar.setVisibility(VISIBLE);
    }

    private void showDotsIndicator() {
        seekBar.setVisibility(GONE);
        llDotsIndicator.setVisibility(VISIBLE);
    }

    private void hideAllIndicator() {
        llDotsIndicator.setVisibility(GONE);
        seekBar.setVisibility(GONE);
    }

    /**
     * Splits the range into 2 × (pageNum − 1) half-units and rounds progress to the nearest page
     * mark. Example: max 100 and 26 pages give a unit of 2.0. Progress 37 gives 18, then 19, then
     * 9 (mark 36), while 38 gives 10 (mark 40). The clamp keeps progress at max from passing the
     * last page. With one page, progress at max gives 1 and is clamped to 0.
     */
    private void updateSeekBarByProgress(int progress) {
        LogUtil.d("updateSeekBarByProgress:{}", progress);
        VpPosition position = getPositionByVpPosition(currentVpFacePos);
        if (!faceCategoryList.isEmpty()) {
            int pageNum = faceCategoryList.get(position.getCategoryIndex()).getPageNum();
            float everyUnitProgressValue;
            if (pageNum > 1) {
                everyUnitProgressValue = ((float) seekBar.getMax()) / (pageNum * 2 - 2);
            } else {
                everyUnitProgressValue = seekBar.getMax();
            }
            int index = (int) (progress / everyUnitProgressValue);
            index += 1;
            index = index / 2;
            if (index >= pageNum) {
                index = pageNum - 1;
            }
            selectViewPager(position.getCategoryIndex(), index);
        }
    }

    /**
     * The inverse of updateSeekBarByProgress: page s is placed at s × 2 × unit, so the first page
     * sits at 0 and the last at max. Example: max 100 and 26 pages put page 9 at 36. One page pins
     * the thumb at max.
     */
    private void updateSeekBar(int startIndex, int pageNum) {
        LogUtil.d("updateSeekBar:{} {}", startIndex, pageNum);
        float everyUnitProgressValue;
        if (pageNum == 1) {
            everyUnitProgressValue = seekBar.getMax();
            seekBar.setProgress(seekBar.getMax());
        } else {
            everyUnitProgressValue = ((float) seekBar.getMax()) / (pageNum * 2 - 2);
            int progress = (int) (startIndex * 2 * everyUnitProgressValue);
            seekBar.setProgress(progress);
        }
    }

    /**
     * 根据数量刷新指示按钮
     *
     * @param count 按钮数量
     */
    private void updateDotView(int startIndex, int count) {
        LogUtil.d("updateDotView startIndex:{} count:{}", startIndex, count);
        if (count != currentDotCount) {
            for (int i = 0; i < dotList.size(); i++) {
                if (i < count) {
                    dotList.get(i).setVisibility(VISIBLE);
                } else {
                    dotList.get(i).setVisibility(GONE);
                }
            }
            currentDotCount = count;
        }
        for (ImageView dot : dotList) {
            dot.setSelected(false);
        }
        dotList.get(startIndex).setSelected(true);
    }

    private void loadEmoji() {
        List<Emoji> emojiList = EmojiManager.getDefaultEmojiList();
        if (emojiList != null && !emojiList.isEmpty()) {
            // Scans backward and removes only the last entry whose file is "face074".
            for (int i = emojiList.size() - 1; i >= 0; i--) {
                Emoji emoji = emojiList.get(i);
                if ("face074".equals(emoji.getFile())) {
                    emojiList.remove(i);
                    break;
                }
            }
        }
        FaceCategory<Emoji> faceCategory = new FaceCategory<>();
        faceCategory.setType(0);
        faceCategory.setCategoryName("EMOJI_FACE");
        faceCategory.setFaceList(emojiList);
        // Pages hold 20 emoji, rounded up, which matches the 20 × index start offset given to
        // EmojiAdapter. Example: 61 emoji give 4 pages.
        faceCategory.setPageNum((int) Math.ceil(emojiList.size() / 20.0));
        faceCategoryList.add(faceCategory);
    }

    /**
     * 根据ViewPager当前显示的位置得到CategoryIndex和IndexInCategory
     *
     * @param position ViewPager当前的位置
     * @return CategoryIndex和IndexInCategory
     */
    private VpPosition getPositionByVpPosition(int position) {
        int counter = 0;
        boolean isFind = false;
        for (int i = 0; i < faceCategoryList.size(); i++) {
            FaceCategory<?> faceCategory = faceCategoryList.get(i);
            int counterTemp = counter;
            counter += faceCategory.getPageNum();
            if (position <= counter - 1) {
                position -= counterTemp;
                vpPosition.setCategoryIndex(i);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            currentVpFacePos = 0;
            vpPosition.setCategoryIndex(0);
            vpPosition.setIndexInCategory(0);
        } else {
            vpPosition.setIndexInCategory(position);
        }
        return vpPosition;
    }

    /**
     * 表情分类ViewPager适配器
     */
    private class FaceViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return allPageNum;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            VpPosition vpPosition = getPositionByVpPosition(position);
            int categoryIndex = vpPosition.getCategoryIndex();
            int index = vpPosition.getIndexInCategory();
            FaceCategory<?> faceCategory = faceCategoryList.get(categoryIndex);
            GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.chat_view_face_view_pager_content, container, false);
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            gridView.setHorizontalScrollBarEnabled(false);
            gridView.setVerticalScrollBarEnabled(false);
            LogUtil.d("faceCategory.getType:{}", faceCategory.getType());
            switch (faceCategory.getType()) {
                // Emoji pages use 7 columns, and each adapter starts at 20 × page index.
                case 0:
                    int hSpacing = ScreenUtils.dip2px(20);
                    int vSpacing = ScreenUtils.dip2px(20);
                    gridView.setOnItemClickListener(emojiViewClickListener);
                    gridView.setNumColumns(7);
                    gridView.setAdapter(new EmojiAdapter(getContext(), 20 * index));
                    gridView.setVerticalSpacing(vSpacing);
                    gridView.setGravity(Gravity.CENTER);
                    gridView.setPadding(0, hSpacing, 0, 0);
                    break;

                case 1:
                    gridView.setOnItemClickListener(stickerViewClickListener);
                    // The collection adapter gets the page index and the whole list rather than a
                    // start offset, and shows 4 columns. Its touch listener drives the preview
                    // window and reports taps.
                    gridView.setAdapter(new FaceCollectionAdapter(getContext(), index, (List<FaceCollectionModel>) faceCategory.getFaceList()));
                    gridView.setNumColumns(4);
                    gridView.setOnTouchListener(new OnPreviewTouchListener(vpFace, facePreviewWindow, new OnPreviewTouchListener.OnFaceListener() {
                        @Override
                        public void onClickByPosition(int position) {
                            LogUtil.d("onClickByPosition position:{}", position);
                            if (onFaceSelectListener != null) {
                                // The first cell of the first collection page opens the collection
                                // manager instead of sending a face. getImageUrl returns null for
                                // that cell, and nothing happens when no listener is set.
                                if (index == 0 && position == 0) {
                                    {
                                        Router.Chat.createFaceCollectionManagerStation().setAnimal(3, 1)
                                                .start(getContext());
                                    }
                                } else {
                                    onFaceSelectListener.onCollectionFaceSelect((FaceCollectionModel) gridView.getAdapter().getItem(position));
                                }
                            }
                        }

                        @Override
                        public void onBannedScroll(boolean isBanned) {
                            if (vpFace != null) {
                                // The flag from the preview listener is passed unchanged as the
                                // pager's paging flag.
                                vpFace.setPagingEnabled(isBanned);
                            }
                        }

                        @Override
                        public void onClick(String val) {

                        }

                        @Override
                        public String getImageUrl(int position) {
                            if (index == 0 && position == 0) {
                                //是追加按钮
                                return null;
                            } else {
                                FaceCollectionModel faceCollectionModel = (FaceCollectionModel) gridView.getAdapter().getItem(position);
                                if (faceCollectionModel == null) {
                                    return null;
                                }
                                return faceCollectionModel.getUrl();
                            }
                        }
                    }, 1));
                    gridView.setGravity(Gravity.CENTER);
                    break;

                case 2:
                    gridView.setOnItemClickListener(stickerViewClickListener);
                    // Sticker pages show 8 stickers each in 4 columns, starting at 8 × page index
                    // in the pack's list.
                    gridView.setAdapter(new StickerAdapter(getContext(), 8 * index, (List<Sticker>) faceCategory.getFaceList()));
                    gridView.setNumColumns(4);
                    gridView.setOnTouchListener(new OnPreviewTouchListener(vpFace, facePreviewWindow, new OnPreviewTouchListener.OnFaceListener() {
                        @Override
                        public void onClickByPosition(int position) {
                            LogUtil.d("onClickByPosition position:{}", position);
                            if (onFaceSelectListener != null) {
                                onFaceSelectListener.onStickerSelect((Sticker) gridView.getAdapter().getItem(position));
                            }
                        }

                        @Override
                        public void onBannedScroll(boolean isBanned) {
                            if (vpFace != null) {
                                vpFace.setPagingEnabled(isBanned);
                            }
                        }

                        @Override
                        public void onClick(String val) {

                        }

                        @Override
                        public String getImageUrl(int position) {
                            Sticker sticker = (Sticker) gridView.getAdapter().getItem(position);
                            if (sticker != null) {
                                return sticker.getUrl();
                            }
                            // An empty string rather than null is returned when the position has
                            // no sticker.
                            return "";
                        }
                    }, 1));
                    gridView.setGravity(Gravity.CENTER);
                    break;
                default:
                    break;
            }
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which is
            // needed because refresh rebuilds the category list as a whole.
            return POSITION_NONE;
        }
    }

    /**
     * 表情点击事件回调监听器
     */
    public interface OnFaceSelectListener {
        /**
         * Emoji被单击时回调此方法
         *
         * @param emoji 被单击的Emoji表情
         */
        void onEmojiSelect(Emoji emoji);

        /**
         * 表情贴图被单击时回调此方法
         *
         * @param sticker 被单击的表情贴图
         */
        void onStickerSelect(Sticker sticker);

        /**
         * 收藏表情被单击时回调此方法
         *
         * @param collectionModel 被单击的收藏表情
         */
        void onCollectionFaceSelect(FaceCollectionModel collectionModel);
    }

    /**
     * A pair of category index and page within that category.
     */
    private static class VpPosition {
        private int categoryIndex = 0;
        private int indexInCategory = 0;

        public VpPosition() {
            this(0, 0);
        }

        public VpPosition(int categoryIndex, int indexInCategory) {
            this.categoryIndex = categoryIndex;
            this.indexInCategory = indexInCategory;
        }

        public int getCategoryIndex() {
            return categoryIndex;
        }

        public void setCategoryIndex(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }

        public int getIndexInCategory() {
            return indexInCategory;
        }

        public void setIndexInCategory(int indexInCategory) {
            this.indexInCategory = indexInCategory;
        }
    }

    /**
     * Has one tab more than there are categories: tab 0 is a button that opens the sticker list,
     * and tab n stands for category n − 1.
     */
    private class RecyclerTabAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_face_tab, parent, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            if (position == 0) {
                tabViewHolder.ivFaceTab.setImageResource(R.drawable.icon_face_input_add);
                // The store button is never shown as selected.
                tabViewHolder.itemView.setSelected(false);
                tabViewHolder.itemView.setOnClickListener(v -> {
                    Router.FaceStore.createStickerListStation()
                            .setFrom("FacesFragment")
                            .setAnimal(3, 1)
                            .start(getContext());
                });
            } else {
                FaceCategory faceCategory = faceCategoryList.get(position - 1);
                tabViewHolder.itemView.setOnClickListener(v -> {
                    // The position is read when the tab is clicked, not when it was bound. The
                    // saved page for that category is used, and 0 if none is saved. A saved page
                    // outside the current range goes to the last page: a saved 6 with 4 pages now
                    // selects page 3.
                    int selectPosition = tabViewHolder.getAdapterPosition() - 1;
                    if (selectPosition < faceCategoryList.size()) {
                        FaceCategory<?> selectCategory = faceCategoryList.get(selectPosition);
                        Integer lastSelectPosition = lastPositionMap.get(selectCategory.getCategoryName());
                        if (lastSelectPosition == null) {
                            lastSelectPosition = 0;
                        }
                        if (lastSelectPosition < 0 || lastSelectPosition >= selectCategory.getPageNum()) {
                            selectViewPager(selectPosition, selectCategory.getPageNum() - 1);
                        } else {
                            selectViewPager(selectPosition, lastSelectPosition);
                        }
                    }
                });
                switch (faceCategory.getType()) {
                    case 0:
                        tabViewHolder.ivFaceTab.setImageResource(R.drawable.icon_face_input_face);
                        break;

                    case 1:
                        tabViewHolder.ivFaceTab.setImageResource(R.drawable.icon_chat_face_collection);
                        break;

                    case 2:
                        // A sticker pack's tab icon is tab_icon.png in the pack's local folder,
                        // found by category name. If there is no folder, a null url is passed to
                        // the Glide builder.
                        String tabIconPath = BigFaceUtils.getFaceRealDirPath(faceCategory.getCategoryName());
                        String url = null;
                        if (tabIconPath != null) {
                            url = tabIconPath + "/tab_icon.png";
                        }
                        GlideApp.with(tabViewHolder.ivFaceTab.getContext())
                                .load(new GlideUriBuilder(url).build())
                                .defaultOptions(url)
                                .into(tabViewHolder.ivFaceTab);
                        break;
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // Reapplies the selected state when a tab view is attached again, because
            // updateSelectTabView only updates holders visible at that moment.
            if (currentSelectPos == holder.getAdapterPosition()) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return faceCategoryList.size() + 1;
        }
    }

    /**
     * Holds a tab's icon view. setSelected switches the item view's selected state.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivFaceTab;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFaceTab = itemView.findViewById(R.id.iv_face_tab);
        }

        public void setSelected(boolean selected) {
            itemView.setSelected(selected);
        }
    }

    private class EmojiViewClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onFaceSelectListener != null) {
                // The Emoji is read from the tapped cell's view tag, not from the adapter.
                onFaceSelectListener.onEmojiSelect((Emoji) view.getTag());
            }
        }
    }

    /**
     * Set on both collection and sticker grids. It casts the tapped cell's tag to Sticker.
     */
    private class StickerViewClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onFaceSelectListener != null) {
                onFaceSelectListener.onStickerSelect((Sticker) view.getTag());
            }
        }
    }

    private class OnDotClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The dot's tag is taken as a page within whichever category the pager is showing now.
            VpPosition vpPosition = getPositionByVpPosition(currentVpFacePos);
            int categoryIndex = vpPosition.getCategoryIndex();
            int selectPosition = (int) v.getTag();
            selectViewPager(categoryIndex, selectPosition);
        }
    }

    /**
     * Draws a drawable after each child and reserves its size in the item offsets. Orientation
     * chooses whether it goes below or to the right.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
        public static final int VERTICAL_LIST = RecyclerView.VERTICAL;
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };
        private Drawable mDivider;
        private int mOrientation;

        public DividerItemDecoration(Context context, int orientation, int drawable) {
            mDivider = ContextCompat.getDrawable(context, drawable);
            setOrientation(orientation);
        }

        public void setOrientation(int orientation) {
            // Only RecyclerView's two orientation constants are accepted. Anything else throws
            // before mOrientation is set.
            if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
                throw new IllegalArgumentException("invalid orientation");
            }
            mOrientation = orientation;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent) {
            if (mOrientation == VERTICAL_LIST) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }

        public void drawVertical(Canvas c, RecyclerView parent) {

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                // The divider sits just below each child's bottom margin and spans the list width
                // inside its padding.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        public void drawHorizontal(Canvas c, RecyclerView parent) {

            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();

                // The drawable's own padding insets the divider's top and bottom, so it can be
                // shorter than the strip.
                Rect rect = new Rect();
                mDivider.getPadding(rect);

                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                final int dividerTop = top + rect.top;
                final int dividerBottom = bottom - rect.bottom;
                mDivider.setBounds(left, dividerTop, right, dividerBottom);
                mDivider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (mOrientation == VERTICAL_LIST) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }

    /**
     * Smooth scrolls here use MILLISECONDS_PER_INCH / density milliseconds per pixel, so a larger
     * value means a slower scroll.
     */
    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
        private Context contxt;
        //该值越小速度越快
        private float MILLISECONDS_PER_INCH = 0.03f;

        public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            contxt = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ScrollSpeedLinearLayoutManger.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(
                        DisplayMetrics displayMetrics) {
                    // Until a speed setter runs, the field is 0.03, giving 0.03 / density
                    // milliseconds per pixel.
                    return MILLISECONDS_PER_INCH / displayMetrics.density;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public void setSpeedSlow() {
            // The density cancels in calculateSpeedPerPixel, leaving 0.3 ms per pixel on any
            // screen. A 1000 px scroll takes about 300 ms.
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.3f;
        }

        public void setSpeedFast() {
            // Ten times faster than setSpeedSlow: 0.03 ms per pixel, so 1000 px takes about 30 ms.
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.03f;
        }

    }
}
