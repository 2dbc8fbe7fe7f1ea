/*
 * Draws thin dividers under list rows and reserves space for them, letting each row opt out or ask
 * for a custom height and colour through view tags. getItemOffsets sets the bottom gap of each
 * row, and onDraw paints a line at each row's bottom edge. Note that onDraw reads the keyed tag
 * tag_home_item_decoration, while getItemOffsets reads the view's plain tag.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * String tag values recognised by both methods; other strings fall into no switch case.
     */
    public static final String TAG_SPECIAL_DIVIDER="special_divider";
    public static final String TAG_NO_DIVIDER="no_divider";
    private Paint mPaint;
    private Paint mSpecialPaint;
    private int mDividerHeight;

    public HomeItemDecoration() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#d7d8d5"));
        mSpecialPaint=new Paint();
        // The divider height is 0.67 dp converted to pixels.
        mDividerHeight = ScreenUtils.dip2px(0.67f);

    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The loop runs to childCount - 1, so the last visible child never gets a line; with zero
        // or one child nothing is drawn.
        int childCount=parent.getChildCount();
        // 最后一个子项下面不画分割线
        for(int i=0;i<childCount-1;i++){
            View childView=parent.getChildAt(i);
            // A missing or non-String keyed tag means the default divider in the default colour.
            if(childView.getTag(R.id.tag_home_item_decoration) == null || !(childView.getTag(R.id.tag_home_item_decoration) instanceof String)){
                c.drawLine(0, childView.getBottom(), parent.getWidth(), childView.getBottom()+mDividerHeight, mPaint);
            }else{
                String tag=((String)childView.getTag(R.id.tag_home_item_decoration));
                switch (tag){
                    case TAG_NO_DIVIDER:
                        break;
                    case TAG_SPECIAL_DIVIDER:
                        // The height tag, when present, must hold an Integer, because it is cast
                        // directly.
                        int tempDividerHeight = mDividerHeight;
                        if(childView.getTag(R.id.tag_home_item_decoration_height) != null){
                            tempDividerHeight= (int) childView.getTag(R.id.tag_home_item_decoration_height);
                        }
                        // Reset on every special row, because mSpecialPaint is shared and would
                        // otherwise keep the colour set by an earlier row.
                        mSpecialPaint.setColor(Color.parseColor("#d7d8d5"));
                        if(childView.getTag(R.id.tag_home_item_decoration_color) != null){
                            mSpecialPaint.setColor((int)childView.getTag(R.id.tag_home_item_decoration_color));
                        }
                        c.drawLine(0, childView.getBottom(), parent.getWidth(), childView.getBottom()+tempDividerHeight, mSpecialPaint);
                        break;
                }
            }
        }

    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
         // A missing or non-String plain tag gives the default bottom gap.
         if(view.getTag() == null || !(view.getTag() instanceof String)){
             outRect.bottom = mDividerHeight;
         }else{
            // String tags other than the two constants leave the bottom gap at the zero set by the
            // superclass.
            switch (((String)view.getTag())){
                case TAG_NO_DIVIDER:
                    outRect.bottom = 0;
                    break;
                case TAG_SPECIAL_DIVIDER:
                    outRect.bottom = mDividerHeight;
                    // Here the height tag is used only if it is an Integer; otherwise the default
                    // height applies.
                    if(view.getTag(R.id.tag_home_item_decoration_height) != null && view.getTag(R.id.tag_home_item_decoration_height) instanceof Integer ){
                        outRect.bottom = (int)view.getTag(R.id.tag_home_item_decoration_height);
                    }
                    break;
            }
        }
    }
}
