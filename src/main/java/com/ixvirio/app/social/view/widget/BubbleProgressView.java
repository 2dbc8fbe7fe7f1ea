/*
 * Draws a horizontal progress track with a filled bubble and label riding above the current
 * progress point. onSizeChanged builds the track as a straight path and feeds it to a PathMeasure.
 * onDraw then uses that measure twice: drawProgress paints the full track and cuts out the filled
 * segment, and drawBubble finds the point at the same distance to anchor a pointer triangle and a
 * rounded label box. The setters store progress or text and invalidate, so the next frame redraws
 * both parts from this shared state.
 */
package com.ixvirio.app.social.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;

public class BubbleProgressView extends View {
    private String mProgressStr;
    private int mColorProgress;
    private int mColorProgressBg;
    private int mColorProgressStr = Color.parseColor("#FF6F8D");

    private Paint mPaintBubble;
    private Paint mPaintProgress;
    private Paint mPaintProgressStr;
    private Path mPathSrc;
    private Path mPathDst;
    private Path mPathBubble;
    private Paint.FontMetricsInt mFontMetricsInt;

    /**
     * Used both as the stroke width of the track and to place it: the line sits 2 *
     * mProgressHeight above the bottom edge, which leaves room below the stroke.
     */
    private float mProgressHeight = DisplayHelper.dpToPx(9);
    /**
     * Fraction of the track length that is filled, normally 0..1; for example 0.5 puts the fill
     * end and the bubble tip at the middle of the track.
     */
    private float mProgress = 0;

    private PathMeasure mPathMeasure;
    private float mBubbleTriangleHeight = DisplayHelper.dpToPx(4); //px 气泡小三角高度
    private float mBubbleRectRound = DisplayHelper.dpToPx(10);//气泡圆角 dp=10 px
    private float mTextSize = DisplayHelper.dpToPx(12); //dp=12 px

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);//圆角
        mPaintProgress.setStyle(Paint.Style.STROKE);//只描边
        mPaintProgress.setStrokeWidth(mProgressHeight);//画笔宽度

        mPaintBubble = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mPaintBubble.setStrokeCap(Paint.Cap.ROUND);//圆角
        mPaintBubble.setStyle(Paint.Style.FILL);//填充
        mPaintBubble.setStrokeJoin(Paint.Join.ROUND);//拐角 圆角

        mPaintProgressStr = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgressStr.setStrokeWidth(1);
        mPaintProgressStr.setColor(mColorProgressStr);
        mPaintProgressStr.setTextSize(mTextSize);
        mPaintProgressStr.setTextAlign(Paint.Align.CENTER);

        mPathSrc = new Path();//路径源
        mPathDst = new Path();//截取的进度路径
        mPathBubble = new Path();
        mPathMeasure = new PathMeasure();

        mColorProgressBg = Color.parseColor("#E0DFE0");
        mColorProgress = Color.parseColor("#FF8DB3");
        mPaintBubble.setColor(Color.parseColor("#FFD7AC"));

        mFontMetricsInt = mPaintProgressStr.getFontMetricsInt();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.d("进度条宽={} {} 高={} {} {}", w, oldw, h, oldh, h - mProgressHeight * 2);
        mPathSrc.reset();
        mPathSrc.moveTo(SizeUtils.dp2px(20), h - mProgressHeight * 2);
        if (w > 0) {
            mPathSrc.lineTo(w - SizeUtils.dp2px(20), h - mProgressHeight * 2);//绘制线
            mPathMeasure.setPath(mPathSrc, false);//路径、是否闭合
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is painted first so the bubble is drawn on top of the track.
        drawProgress(canvas);
        drawBubble(canvas);
    }

    private void drawBubble(Canvas canvas) {
        //绘制气泡
        Rect rect = new Rect();
        // mProgressStr must be set before the view draws, because its length is read here to
        // measure the label.
        mPaintProgressStr.getTextBounds(mProgressStr, 0, mProgressStr.length(), rect);

        int bubbleWidth = rect.width() + DisplayHelper.dpToPx(15);
        int bubbleHeight = rect.height() + DisplayHelper.dpToPx(8);
        mPathBubble.reset();

        float[] pos = new float[2];//x,y
        float[] tan = new float[2];//切线
        float length = mPathMeasure.getLength();//路径长度
        // Distance along the track that matches the progress; with length 280 and progress 0.25
        // this is 70px from the left end.
        float distance = length * mProgress;

        mPathMeasure.getPosTan(distance, pos, tan);//距离与坐标的方法

        // The triangle tip sits mProgressHeight above the track centre line, which clears the top
        // half of the stroke. Its base is 2 * mBubbleTriangleHeight wide and lies one triangle
        // height higher.
        mPathBubble.moveTo(pos[0], pos[1] - mProgressHeight);
        mPathBubble.lineTo(pos[0] + mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.lineTo(pos[0] - mBubbleTriangleHeight, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.close();
        // The box extends mProgress * bubbleWidth to the left of the tip and (1 - mProgress) *
        // bubbleWidth to the right. At 0 it hangs to the right of the tip, at 1 to the left, and
        // at 0.5 it is centred, so the label stays inside the track span at both ends.
        RectF bubbleRect = new RectF(pos[0] - mBubbleTriangleHeight - mBubbleRectRound / 2 - mProgress * bubbleWidth, pos[1] - mBubbleTriangleHeight - mProgressHeight - bubbleHeight,
                pos[0] + mBubbleTriangleHeight + mBubbleRectRound / 2 + (1 - mProgress) * bubbleWidth, pos[1] - mBubbleTriangleHeight - mProgressHeight);
        mPathBubble.addRoundRect(bubbleRect, mBubbleRectRound, mBubbleRectRound, Path.Direction.CW);//顺时针

        canvas.drawPath(mPathBubble, mPaintBubble);

        // Offset from a line's vertical centre to its baseline. Adding it to centerY centres the
        // text vertically inside the box.
        int baseLine = (mFontMetricsInt.bottom - mFontMetricsInt.ascent) / 2 - mFontMetricsInt.bottom;

        canvas.drawText(mProgressStr, bubbleRect.centerX(), bubbleRect.centerY() + baseLine, mPaintProgressStr);
    }

    private void drawProgress(Canvas canvas) {
        // The destination path must be cleared, because getSegment appends to it and old segments
        // would otherwise stay drawn.
        mPathDst.reset();
        mPaintProgress.setColor(mColorProgressBg);
        // The full track is drawn in the background colour, then the filled part is drawn over it
        // with the same paint in the progress colour.
        canvas.drawPath(mPathSrc, mPaintProgress);

        float stop = mPathMeasure.getLength() * mProgress;
        // The segment from 0 to stop is copied into mPathDst. Passing true starts it with a
        // moveTo, so it does not join anything before it.
        mPathMeasure.getSegment(0, stop, mPathDst, true);//起始点，结束点，存放截取结果的路径
        mPaintProgress.setColor(mColorProgress);
        canvas.drawPath(mPathDst, mPaintProgress);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressStr(String progressStr) {
        mProgressStr = progressStr;
        invalidate();
    }

    public void setProgressWithAnim(float progress) {
        // ObjectAnimator drives the "progress" property by calling setProgress(float) on each
        // frame, always starting from 0 and running for 2 seconds.
        ObjectAnimator.ofFloat(this, "progress", 0, progress).setDuration(2000).start();
    }
}
