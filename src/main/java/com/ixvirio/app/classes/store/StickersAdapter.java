/*
 * Supplies list rows for an array of stickers, choosing each row's view class by the sticker's
 * type code and filling face stickers through FaceStickerRender with the current render type.
 * Every row gets a click handler that clears the sticker's new flag, stores that state and its red
 * hint data, redraws the list, then routes to a detail screen with the sticker id. refreshList
 * swaps in a new array and render type.
 */
package com.ixvirio.app.classes.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.model.FaceStickerRender;
import com.ixvirio.app.classes.store.sticker.BaseSticker;
import com.ixvirio.app.classes.store.sticker.FaceSticker;
import com.ixvirio.app.classes.store.view.BannerStickerView;
import com.ixvirio.app.classes.store.view.BaseStickerView;
import com.ixvirio.app.classes.store.view.FaceStickerView;
import com.ixvirio.app.classes.store.view.FunnystickerView;
import com.ixvirio.app.widget.remindButton.RedHintManager;
import com.ixvirio.router.Router;

public class StickersAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null, in which case getCount reports zero rows and getItem returns null; elements are
     * cast to BaseSticker in getView.
     */
    private Object[] mData;
    /**
     * Passed to FaceStickerRender for type 1 rows; stays 1 until refreshList supplies another
     * value.
     */
    private int renderType = 1;

    public StickersAdapter(Object[] data, Context c) {
        mData = data;
        mContext = c;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData != null ? mData[i] : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the sticker after
        // refreshList.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final BaseSticker bs = (BaseSticker) mData[position];

        // A view is built only when none is recycled; the type code picks the view class.
        if (convertView == null) {
            // 1: face sticker, 2: funny sticker, 3: banner
            switch (bs.getType()) {
                case 1:
                    convertView = new FaceStickerView(mContext);
                    break;
                case 2:
                    convertView = new FunnystickerView(mContext);
                    break;
                case 3:
                    convertView = new BannerStickerView(mContext);
                    break;
                default:
                    break;
            }

            // The view tags itself, so the recycled branch reads the same view back from its tag.
            convertView.setTag(convertView);
        } else {
            convertView = (View) convertView.getTag();
        }

        // Only type 1 gets data rendered here; type 2 and 3 views are returned as built.
        switch (bs.getType()) {
            case 1:
                FaceStickerRender.render(mContext, (FaceSticker) bs, (FaceStickerView) convertView, renderType);
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }

        // The listener is rebound on every call so a recycled view's click acts on the sticker now
        // at its position.
        bindClickListener((BaseStickerView) convertView, bs.getType(), bs);

        return convertView;
    }

    /**
     * 绑定点击监听器
     *
     * @param bsv
     * @param type
     * @param baseSticker
     */
    public void bindClickListener(BaseStickerView bsv, int type, final BaseSticker baseSticker) {
        bsv.setClickable(true);
        // Blocking focus on descendants keeps child views from taking focus from the row.
        bsv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        bsv.setBackgroundResource(R.drawable.widget_list_item_bg_selector);
        bsv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // The flag is cleared before updateNewState so the stored state records the
                // sticker as no longer new.
                baseSticker.setNew(false);

                StickerDataManager.getInstance().updateNewState(baseSticker);
                FaceSticker faceSticker = (FaceSticker) baseSticker;
                if (faceSticker != null) {
                    RedHintManager.getInstance().updateRedhintShowData(faceSticker.getRedHintsInfo());
                    StickersAdapter.this.notifyDataSetChanged();
                }

                Router.FaceStore.createStickerDetailOldStation().setActionType("detailAction").setData(baseSticker.getId()).start(mContext);

            }
        });
    }

    /**
     * 刷新
     *
     * @param data
     */
    public void refreshList(Object[] data, int renderType) {
        // The array reference is replaced, so later changes to the caller's array show in the
        // list.
        this.mData = data;
        this.notifyDataSetChanged();
        this.renderType = renderType;
    }
}
