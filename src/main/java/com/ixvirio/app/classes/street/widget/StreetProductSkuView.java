/*
 * Shows one SKU property as a title plus a wrapping grid of selectable value chips. setSkuProp
 * stores the property, sets the title and rebuilds the chips. Each value becomes an inner item
 * view, disabled when the property maps it to no SKU keys. All items are then widened to the
 * widest one and packed into horizontal rows that fit the screen width minus 32dp of margin. A
 * chip tap toggles that chip, passes through the internal listener, which releases the other
 * chips, and is then forwarded to the listener set by setOnSkuClickListener; callers can also
 * enable or press chips by matching "name:value" text against SKU keys.
 */
package com.ixvirio.app.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.model.Sku;
import com.ixvirio.app.classes.street.model.SkuProp;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StreetProductSkuView extends LinearLayout {

    private Context mContext = null;
    private LinearLayout mRootLayout = null;

    private TextView mTextViewSku = null;
    private LinearLayout mLinearLayoutSku = null;

    /**
     * Item views in the same order as the property's values; rebuilt by initItemView and scanned
     * by every selection method.
     */
    private List<StreetProductSkuItemView> mViewList = new ArrayList<StreetProductSkuItemView>();
    private SkuProp mSkuProp = null;

    /**
     * Usable row width in pixels, the screen width less 16dp on each side; the layout pass
     * converts it to dp.
     */
    private int mMaxWidth = 0;
    /**
     * Outside listener that hears chip taps; while it is null, taps only change chip state.
     */
    private OnSkuClickListener mListener = null;
    /**
     * Internal listener given to every chip; created once in bindListener.
     */
    private OnSkuClickListener mOnSkuClickListener = null;

    public interface OnSkuClickListener {
        void onClick(boolean isPress,String name,String value);
    }

    public StreetProductSkuView(Context context) {
        super(context);
        initView(context);
    }

    public StreetProductSkuView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public StreetProductSkuView(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.street_product_sku_view,this);
        mTextViewSku = mRootLayout.findViewById(R.id.textview_sku);
        mLinearLayoutSku = mRootLayout.findViewById(R.id.layout_sku);
        mLinearLayoutSku.setOrientation(LinearLayout.VERTICAL);
        mMaxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(16)*2;

        bindListener();
    }

    private void bindListener() {
       mOnSkuClickListener = new OnSkuClickListener() {
           @Override
           public void onClick(boolean isPress,String name,String value) {
               LogUtil.d("isPress = {} name = {} value = {} ",isPress,name,value);
               // Both branches forward the same event, so the outside listener hears every tap
               // whether the chip ended up pressed or released.
               if(setSelectItem(value) == true) {
                   if(mListener != null) {
                       mListener.onClick(isPress,name, value);
                   }
               }else {
                   if(mListener != null) {
                       mListener.onClick(isPress,name, value);
                   }
               }
           }
       };
    }

    /**
     * Runs after a chip has already toggled itself. Every chip with a different value is released,
     * and the result is the new press state of the matching chip, or false if no value matches.
     * Releasing has no effect on disabled chips because setPressState skips them.
     */
    private boolean setSelectItem(String value) {
        boolean result = false;
        for(int i = 0 ;i < mViewList.size() ;i++ ) {
            if(value.equals(mViewList.get(i).getSkuPropValue())) {
                result = mViewList.get(i).getPressState();
            }else {
                mViewList.get(i).setPressState(false);
            }
        }

        return result;
    }

    public void setOnSkuClickListener(OnSkuClickListener l) {
        mListener = l;
    }


    /**
     * Appends an empty horizontal row, 10dp below the previous one, to the vertical container and
     * returns it so items can be added; the id is the index of the first item placed on it.
     */
    private LinearLayout startNewLine(int id) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils.dip2px(10);

        linearLayout.setLayoutParams(lp);
        linearLayout.setId(id);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        mLinearLayoutSku.addView(linearLayout);
        return linearLayout;
    }



    /**
     * Rebuilds all chips from mSkuProp, or returns and leaves the current chips in place if the
     * property or its values are null. It depends on initView having found mLinearLayoutSku.
     */
    private void initItemView() {


        if(mSkuProp == null || mSkuProp.getValues()== null) {
            LogUtil.d("skuProp = null");
            return;
        }

        LogUtil.d("skuProp length = {}",mSkuProp.getValues().length);

        // Old rows and items are dropped so repeated setSkuProp calls do not stack chips.
        mLinearLayoutSku.removeAllViews();
        mLinearLayoutSku.setOrientation(LinearLayout.VERTICAL);

        mViewList.clear();

        // Item ids are a time-seeded random base plus the value index.
        Random random = new Random(System.currentTimeMillis());
        int id = 100+ (random.nextInt()%100);
        for(int i = 0 ;i < mSkuProp.getValues().length ;i++) {
            String val = mSkuProp.getValues()[i];
            StreetProductSkuItemView view = new StreetProductSkuItemView(mContext,mSkuProp.getName(),val);
            view.setId(i+id);

            List<String> keys = mSkuProp.getContainsSkuKeyMap(val);

            // A value whose key list is null or empty is shown disabled and cannot be pressed.
            if((keys == null) || (keys.size()==0)) {
                view.setItemEnable(false);
            }

            view.setOnClickListener(mOnSkuClickListener);
            view.setVisibility(VISIBLE);
            mViewList.add(view);
        }
        // lineWidth, item widths and interval are all in dp; only mMaxWidth is in pixels.
        int lineWidth = ScreenUtils.px2dip(mMaxWidth);
        LinearLayout linearLayout = null;
        int i = 0;
        int itemMaxWidth = 0;


        int interval = 10;

        // The first pass finds the widest chip so every chip can be stretched to the same width,
        // which gives an even grid.
        for(i = 0 ;i < mViewList.size();i++) {

            if(itemMaxWidth < mViewList.get(i).getItemWidth()) {
                itemMaxWidth= mViewList.get(i).getItemWidth();
            }

        }

        LogUtil.d(" itemMaxWidth = {}",itemMaxWidth);

        for(i = 0 ;i < mViewList.size();i++) {
            mViewList.get(i).setItemWidth(itemMaxWidth);

            // The first item always opens a row.
            if((i == 0) || (linearLayout == null)) {
                LogUtil.d(" new line ");
                linearLayout = startNewLine(i);
                lineWidth = ScreenUtils.px2dip(mMaxWidth);

            }
            // Greedy packing places the item plus a 10dp spacer on the current row while some
            // width would still be left. Example: with 328dp free and 60dp chips, four chips with
            // spacers use 280dp and leave 48dp, so the fifth fails both checks and starts a new
            // row.
            if((lineWidth - mViewList.get(i).getItemWidth() - interval) > 0) {
                lineWidth -= (mViewList.get(i).getItemWidth() + interval);
                linearLayout.addView(mViewList.get(i));
                View v = new View(mContext);
                v.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(interval),LinearLayout.LayoutParams.MATCH_PARENT));

                linearLayout.addView(v);
            }else if((lineWidth - mViewList.get(i).getItemWidth()) > 0) {
                lineWidth -= (mViewList.get(i).getItemWidth());
                linearLayout.addView(mViewList.get(i));

            }else {
                // Neither fits, so a fresh row is started and its full width restored.
                linearLayout = startNewLine(i);
                lineWidth = ScreenUtils.px2dip(mMaxWidth);

                // An item wider than a whole row gets its own row and fills it with MATCH_PARENT,
                // and another row is opened for the items that follow.
                if(lineWidth < mViewList.get(i).getItemWidth()) {
                    mViewList.get(i).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    linearLayout.addView(mViewList.get(i));

                    linearLayout = startNewLine(i);


                }else {
                    // On a fresh row the item is placed as in the first branch, with its text held
                    // to one line and cut off with an ellipsis at the end.
                    if((lineWidth - mViewList.get(i).getItemWidth() - interval) > 0) {
                        lineWidth -= (mViewList.get(i).getItemWidth() + interval);
                        if(mViewList.get(i).getTextView() != null) {
                            mViewList.get(i).getTextView().setSingleLine(true);
                            mViewList.get(i).getTextView().setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        }

                        linearLayout.addView(mViewList.get(i));
                        View v = new View(mContext);
                        v.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(interval),LinearLayout.LayoutParams.MATCH_PARENT));

                        linearLayout.addView(v);
                    }else {
                        lineWidth -= (mViewList.get(i).getItemWidth());
                        linearLayout.addView(mViewList.get(i));
                    }
                }
            }
        }


    }

    /**
     * Sets the title from the property name and rebuilds the chips. skuProp must not be null,
     * because its name is read before initItemView makes its null check.
     */
    public void setSkuProp(SkuProp skuProp) {
        mSkuProp = skuProp;
        mTextViewSku.setText(skuProp.getName());
        initItemView();

    }
    /**
     * Enables each chip whose "name:value" text occurs inside any string of list and disables the
     * rest; a null list disables all of them. Pressed chips are left unchanged.
     */
    public void setSkuViewsEnable(boolean isPress,List<String>list) {
        for(StreetProductSkuItemView view:mViewList) {
                boolean enable = false;
                if(list != null) {
                    for(String value:list) {
                        if(value.contains(view.getSkuPropNameAndValues())) {
                            enable = true;
                            break;
                        }

                    }
                }



            if(view.getPressState() == false) {
                view.setItemEnable(enable);
            }
        }


    }

    /**
     * Presses each chip whose "name:value" text appears as a substring of the SKU key and releases
     * the others. Disabled chips keep their state because setPressState skips them.
     */
    public boolean setSkuViewsPress(Sku sku) {
        boolean result = false;// 如果没有一个被选择 则值为false
        for(StreetProductSkuItemView view:mViewList) {
            if(sku.getKey().contains(view.getSkuPropNameAndValues()) == true) {
                result = true;
                view.setPressState(true);

            }else {
                view.setPressState(false);
            }
        }

        return result;

    }



    public SkuProp getSkuProp() {
        return mSkuProp;
    }

    /**
     * Returns the value of the last pressed chip in list order, or an empty string when none is
     * pressed.
     */
    public String getSkuPropValue() {
       String value = "";
        for(StreetProductSkuItemView view : mViewList) {
            if(view.getPressState()) {
                value = view.getSkuPropValue();
            }
        }
        return value;
    }

    /**
     * One selectable chip, built from an inflated layout with a text view, that keeps its own
     * name, value, press state and enable state.
     */
    private class StreetProductSkuItemView extends RelativeLayout {
        private Context mContext = null;
        private RelativeLayout mContextLayout = null;

        private RelativeLayout mRootLayout = null;

        private TextView mTextView = null;
        private OnSkuClickListener mItemListener = null;
        private boolean mPressState = false;
        /**
         * Width in dp; it stays -1 until getItemWidth measures the text.
         */
        private int mWidth = -1;
        private boolean mEnable = true;
        private String mName = "";
        private String mValue = "";

        public StreetProductSkuItemView(Context context,String name ,String value) {
            super(context);

            LogUtil.d("name = {} value = {}",name,value);
            mName = name;
            mValue = value;
            initView(context);
        }

        private void initView(Context context) {
            mContext = context;
            mContextLayout = (RelativeLayout)RelativeLayout.inflate(context, R.layout.mall_product_type_item_view, this);
            mRootLayout = findViewById(R.id.rootLayout);
            mTextView = findViewById(R.id.textView);
            mTextView.setText(mValue);

            setPressState(false);

            bindLinstener();

        }

        private void bindLinstener() {
            mRootLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Taps on a disabled chip, or before a listener is attached, are ignored.
                    // Otherwise the chip toggles and recolors itself before reporting, so the
                    // parent's setSelectItem reads the new state.
                    if(mItemListener != null && mEnable == true) {

                        mPressState = !mPressState;
                        if(mPressState) {
                            mRootLayout.setBackgroundResource(R.color.mall_pink_color);
                            mTextView.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            mRootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
                            mTextView.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
                        }
                        mItemListener.onClick(mPressState,mName,mValue);

                    }
                }
            });
        }

        public boolean getPressState() {
            return mPressState;
        }
        public void setPressState(boolean state) {

            // While the chip is disabled this does nothing, so a disabled chip cannot be pressed
            // or released through this path.
            if(mEnable) {
                mPressState =  state;
                if(mPressState) {
                    mRootLayout.setBackgroundResource(R.color.mall_pink_color);
                    mTextView.setTextColor(getResources().getColor(R.color.white));
                }else {
                    mRootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
                    mTextView.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
                }
            }
        }

        /**
         * This "name:value" form is the token matched against SKU keys in the parent view.
         */
        public String getSkuPropNameAndValues() {
            return (mName+":"+mValue);
        }

        public String getSkuPropValue() {
            return mValue;
        }
        public void setOnClickListener(OnSkuClickListener l) {
            mItemListener = l;

        }

        /**
         * Measured once and then cached: the text bound width in pixels, converted to dp, plus
         * 20dp of padding. For example, text 120px wide at density 3 gives 40 + 20 = 60dp.
         */
        public int getItemWidth() {
            if(mWidth < 0) {
                Rect bounds = new Rect();
                TextPaint paint =  mTextView.getPaint();
                paint.getTextBounds(mValue,0,mValue.length(),bounds);

                int width = bounds.width();

                mWidth = ScreenUtils.px2dip(width)+20;

            }
            return mWidth;
        }

        /**
         * Only widens, and a smaller width is ignored. The text view and root layout both get the
         * new width in pixels, with centered text and no padding, by editing their existing layout
         * params.
         */
        public void setItemWidth(int w) {
            if(w > mWidth) {
                mWidth = w;
                mTextView.getLayoutParams().width = ScreenUtils.dip2px(mWidth);
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setPadding(0,0,0,0);

                mRootLayout.getLayoutParams().width = ScreenUtils.dip2px(mWidth);

            }
        }
        public TextView getTextView() {
            return mTextView;
        }


        /**
         * Sets the enable flag and resets the look to the released or disabled style; mPressState
         * is not changed.
         */
        public void setItemEnable(boolean enable) {
            mEnable = enable;
            if(enable) {
                mRootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
                mTextView.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));

            }else {
                mRootLayout.setBackgroundResource(R.drawable.street_product_sku_disable);
                mTextView.setTextColor(getResources().getColor(R.color.mall_bg_color));

            }
        }
    }

    /**
     * Estimated height in pixels: 33dp for the title area, 40dp per child row, plus 10dp. Two rows
     * give 33 + 80 + 10 = 123dp.
     */
    public int getViewHeigth() {
        LogUtil.d("mLinearLayoutSku.getChildCount() = {}",mLinearLayoutSku.getChildCount());
        return ScreenUtils.dip2px(33)+mLinearLayoutSku.getChildCount()*ScreenUtils.dip2px(40)+ScreenUtils.dip2px(10);
    }

}
