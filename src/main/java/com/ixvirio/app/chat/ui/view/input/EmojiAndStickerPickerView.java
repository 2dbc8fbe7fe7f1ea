package com.ixvirio.app.chat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.chat.ui.view.input.adapter.EmojiAdapter;
import com.ixvirio.app.chat.ui.view.input.adapter.FaceCollectionAdapter;
import com.ixvirio.app.chat.ui.view.input.adapter.StickerAdapter;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;
import com.ixvirio.app.domain.model.face.FaceCollectionData;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input's face panel: one pager through the emoji pages (20 and a delete key each), then the
 * collected faces (the first cell opens the collection manager), then each downloaded sticker pack, 8 a
 * page. A tap on a cell is handed to the OnFaceSelectListener.
 */
public class EmojiAndStickerPickerView extends RelativeLayout {
    private static final int EMOJI_PER_PAGE = 20;
    private static final int FACES_PER_PAGE = 8;

    private final List<FaceCategory<FaceCollectionData>> collections = new ArrayList<>();
    private final List<FaceCategory<Sticker>> stickers = new ArrayList<>();
    private final PagerAdapter pagerAdapter = new FacePagerAdapter();
    private OnFaceSelectListener onFaceSelectListener;

    public interface OnFaceSelectListener {
        void onEmojiSelect(Emoji emoji);

        void onStickerSelect(Sticker sticker);

        void onCollectionFaceSelect(FaceCollectionData model);
    }

    public EmojiAndStickerPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewPager pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(pagerAdapter);
    }

    public void setOnFaceSelectListener(OnFaceSelectListener onFaceSelectListener) {
        this.onFaceSelectListener = onFaceSelectListener;
    }

    public void refreshSticker(List<FaceCategory<Sticker>> faceCategoryList) {
        stickers.clear();
        if (faceCategoryList != null) stickers.addAll(faceCategoryList);
        pagerAdapter.notifyDataSetChanged();
    }

    public void refreshCollectionFace(List<FaceCategory<FaceCollectionData>> faceCategoryList) {
        collections.clear();
        if (faceCategoryList != null) collections.addAll(faceCategoryList);
        pagerAdapter.notifyDataSetChanged();
    }

    private int emojiPages() {
        return (EmojiManager.getDefaultEmojiList().size() + EMOJI_PER_PAGE - 1) / EMOJI_PER_PAGE;
    }

    private GridView page(int position) {
        GridView grid = new GridView(getContext());
        if (position < emojiPages()) {
            grid.setNumColumns(7);
            grid.setAdapter(new EmojiAdapter(getContext(), position * EMOJI_PER_PAGE));
            grid.setOnItemClickListener((parent, view, cell, id) -> {
                if (onFaceSelectListener != null && view.getTag() instanceof Emoji) {
                    onFaceSelectListener.onEmojiSelect((Emoji) view.getTag());
                }
            });
            return grid;
        }
        position -= emojiPages();
        grid.setNumColumns(4);
        for (FaceCategory<FaceCollectionData> category : collections) {
            if (position < category.getPageNum()) {
                int pageIndex = position;
                grid.setAdapter(new FaceCollectionAdapter(getContext(), pageIndex, category.getFaceList()));
                grid.setOnItemClickListener((parent, view, cell, id) -> {
                    if (pageIndex == 0 && cell == 0) {
                        Router.Chat.createFaceCollectionManagerStation().setAnimal(3, 1).start(getContext());
                    } else if (onFaceSelectListener != null) {
                        onFaceSelectListener.onCollectionFaceSelect((FaceCollectionData) parent.getAdapter().getItem(cell));
                    }
                });
                return grid;
            }
            position -= category.getPageNum();
        }
        for (FaceCategory<Sticker> category : stickers) {
            if (position < category.getPageNum()) {
                grid.setAdapter(new StickerAdapter(getContext(), position * FACES_PER_PAGE, category.getFaceList()));
                grid.setOnItemClickListener((parent, view, cell, id) -> {
                    if (onFaceSelectListener != null) {
                        onFaceSelectListener.onStickerSelect((Sticker) parent.getAdapter().getItem(cell));
                    }
                });
                return grid;
            }
            position -= category.getPageNum();
        }
        return grid;
    }

    private class FacePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = emojiPages();
            for (FaceCategory<?> category : collections) count += category.getPageNum();
            for (FaceCategory<?> category : stickers) count += category.getPageNum();
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView grid = page(position);
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
