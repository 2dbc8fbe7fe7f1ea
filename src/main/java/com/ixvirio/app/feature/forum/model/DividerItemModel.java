/*
 * A list item model for a divider row, carrying its type code, an optional text and a clickable
 * flag that starts false.
 */
package com.ixvirio.app.feature.forum.model;

public class DividerItemModel  implements ItemModel{

    /**
     * Type codes a divider can be created with; the constructor and setType accept any int, not
     * only these.
     */
    public static final int ITEM_TYPE_AD_DIVIDER = 4;
    public static final int ITEM_TYPE_ALL_REPLY_DIVIDER = 5;
    public static final int ITEM_TYPE_NO_MORE_REPLY_DIVIDER = 6;
    private int mType;
    private boolean mClickable = false;
    private String mText;

    public boolean isClickable() {
        return mClickable;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public DividerItemModel(int type) {
        mType = type;
    }
}
