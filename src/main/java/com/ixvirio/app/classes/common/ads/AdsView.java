/*
 * RelativeLayout that can only be built from XML. Each constructor reads an integer "type" from
 * the Ads styleable, falling back to 1 when the attribute is missing, and setType can change it
 * later.
 */
package com.ixvirio.app.classes.common.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;

public class AdsView extends RelativeLayout {
    private int type = 1;
    private ViewHolder viewHolder;

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttriFromXml(attrs);
    }

    public class ViewHolder {}

    public AdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttriFromXml(attrs);
    }

    private void loadAttriFromXml(AttributeSet attrs) {
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.Ads);
        // Index 0 is the first attribute declared in R.styleable.Ads. The default of 1 matches the
        // field's initial value.
        type = mTypedArray.getInt(0, 1);
        // Recycling returns the TypedArray to the framework's pool, so it must come after every
        // read.
        mTypedArray.recycle();
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
