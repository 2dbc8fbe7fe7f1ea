/*
 * Vertically rotating marquee built on ViewFlipper. init reads the interval, animation duration,
 * text color and size from XML attributes. startWithList, or setMarquees followed by start, turns
 * each string into a child view, and the flipper cycles through those views. start, onResume and
 * onPause all flip only when there is more than one item. Each child carries its index as a tag,
 * which getPosition relies on.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;

import java.util.ArrayList;
import java.util.List;

public class ShowLoveMarqueeView extends ViewFlipper {

    private Context mContext;

    /**
     * Starts as an empty list in init; setMarquees replaces it with the caller's own list
     * reference.
     */
    private List<String> marquees;
    //    是否设置动画时长,默认没有设置
    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;
    private int textSize = 14;
    private int textColor = 0xFF000000;

    private OnItemClickListener onItemClickListener;



    public ShowLoveMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mContext = context;
        if (marquees == null)
            marquees = new ArrayList<>();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // The durations from the anim resources are kept unless this attribute is present, and the
        // flag stops resetAnimation from overriding them with the default 500.
        isSetAnimDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);

        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels but TextView.setTextSize(float) takes sp, so the value
            // is divided by scaledDensity: 42 px at scaledDensity 3 becomes 14.
            textSize = (int) (a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize));
            textSize = px2sp(mContext,textSize);
        }
        LogUtil.e("marqueeView color = {}, size = {}",textColor,textSize);
        a.recycle();
        setFlipInterval(interval);
    }


    public void startWithList(List<String> list) {
        setMarquees(list);
        start();
    }

    /**
     * 将文本集合转化为视图集合并重置动画，开始滚动
     *
     * @return 有数据时返回true
     */
    public boolean start() {
        boolean run = false;
        if (marquees == null || marquees.size() == 0) {
        } else {
            run = true;
            //先移除所有View
            removeAllViews();
            //重置动画
            resetAnimation();
            for (int i = 0; i < marquees.size(); i++) {
                final View view = createView(i);
                String marquee = marquees.get(i);
                final int position = i;
                // position and marquee are captured for each item, so each click reports its own
                // index and text even if the list is later replaced.
                view.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        //position回调数据位置
                        onItemClickListener.onItemClick(position, view, marquee);
                    }
                });
                this.addView(view);
            }
            //开始滚动前先判断，数据数量大于1才滚动，否则不滚动
            if (marquees.size() > 1) {
                startFlipping();
            } else {
                stopFlipping();
            }
        }
        return run;
    }

    /**
     * 当跑马灯View 显示 时需要重新执行翻滚动画
     */
    public void onResume() {
        // Restarts flipping only when there is more than one item to rotate, the same rule start
        // applies.
        if (marquees != null && marquees.size() > 1) {
            startFlipping();
        }
    }

    /**
     * 当跑马灯View 停止不可见时，停止翻滚动画
     */
    public void onPause() {
        if (marquees != null && marquees.size() > 1) {
            stopFlipping();
        }
    }

    private void resetAnimation() {
        clearAnimation();
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration)
            in.setDuration(animDuration);
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration)
            out.setDuration(animDuration);
        setOutAnimation(out);
    }

    private View createView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_love_marquee_view_item, null);
        TextView tv = view.findViewById(R.id.marquee_view_text);
        tv.setText(marquees.get(i));
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        view.setTag(i);
        return view;
    }

    public int getPosition() {
        // Reads the index tag set in createView; this throws when start has added no children,
        // because getCurrentView is then null.
        return (int) getCurrentView().getTag();
    }

    public List<String> getMarquees() {
        return marquees;
    }

    public void setMarquees(List<String> marquees) {
        // The argument must not be null, since toString is called on it for logging.
        LogUtil.d("滚动列表数据={}",marquees.toString());
        this.marquees = marquees;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, String content);
    }

    public int px2dip(Context context,float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest whole unit.
        return (int) (pxValue / scale + 0.5f);
    }


    public int px2sp(Context context,float pxValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
