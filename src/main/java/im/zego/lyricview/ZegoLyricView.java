/*
 * Draws a scrolling lyric display for a song. The host loads a parsed lyric (plain timed lines or
 * per-word karaoke timing) through setupLyric, then feeds the playback position through
 * setCurrentTimeMillis. Each position update finds the first line that has not started, animates a
 * one-row scroll toward it, checks whether a line just finished so a listener can be told, and
 * requests a redraw. onDraw paints the line being sung at the top (with a sung-portion overlay in
 * karaoke mode), the upcoming line below it, an optional third row, and a row that fades in during
 * scrolls. The animator, paint sizes, row offsets and alpha are shared state that the scroll
 * animation writes and onDraw reads.
 */
package im.zego.lyricview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import im.zego.lyricview.listener.OnLyricLineFinishedListener;
import im.zego.lyricview.model.LineInfo;
import im.zego.lyricview.model.LyricInfo;
import im.zego.lyricview.model.WordInfo;
import im.zego.lyricview.model.ZGKTVLyric;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZegoLyricView extends View {

    private static final String TAG = "ZegoLyricView";

    /**
     * Upper bound, in milliseconds, for a row-scroll animation; a longer duration from the helper
     * is cut to this.
     */
    private static final long MAX_SMOOTH_SCROLL_DURATION = 300;

    /**
     * Milliseconds a line must be past its end before its finished callback fires, lowered to the
     * gap before the next line when that gap is shorter.
     */
    private static final int TOLERANCE_TIME = 20;

    // 普通歌词模式
    private final int MODE_HIGH_LIGHT_NORMAL = 0;
    // 卡拉OK模式
    private final int MODE_HIGH_LIGHT_KRC = 1;

    /**
     * 过长高亮行横向滚动时的进度分割比例
     */
    private int mScale = 3;
    /**
     * Chosen by setupLyric from the lyric format; only karaoke mode draws the sung-progress
     * overlay and fires line-finished callbacks.
     */
    private int mode = MODE_HIGH_LIGHT_KRC;


    //========================歌词-行=========================
    /**
     * 行间距（px）
     */
    private float mLineSpace = 0;
    /**
     * 第一行（高亮行）绘制的偏移位置
     */
    private float mHighLightTextPy = 0;
    /**
     * 第二行（默认）绘制的偏移位置
     */
    private float mDefaultTextPy = 0;
    /**
     * 第三行（阴影）绘制的偏移位置
     */
    private float mShaderTextPy = 0;
    /**
     * 第四行绘制的透明度
     */
    private int mBottomTextAlpha = 0;


    // =======================歌词-容器======================
    private volatile LyricInfo mLyricInfo;
    /**
     * Latest position passed to setCurrentTimeMillis; onDraw reads it to compute the top row's
     * karaoke progress.
     */
    private long mCurrentTimeMillis;
    /**
     * A new animator is created for each scroll; setupLyric and resetView cancel the current one.
     */
    private ValueAnimator valueAnimator;
    /**
     * Line count cached by setupLyric and zeroed by resetView; the scans loop up to this value
     * rather than the list size.
     */
    private int mLineCount;
    /**
     * Index of the first line whose start lies after the position; the top row shows the line
     * before it and the second row shows this one. It may equal the line count once every line has
     * started. -1 means no position applied since setupLyric, and onDraw then draws nothing.
     */
    private int mCurrentPlayLine = -1;

    // ======================歌词-画笔、大小、颜色============================
    private Paint mDefaultTextPaint;
    private int mDefaultColor = Color.parseColor("#CCFFFFFF");
    private float mDefaultTextSizePx;
    private float mDefaultTextHeight;
    private Paint mHighLightTextPaint;
    private int mHighLightColor = Color.parseColor("#ff3571");
    private float mHighLightTextSizePx;
    private float mHighLightTextHeight;
    /**
     * Its alpha is mShaderColorAlpha at rest but is forced to 255 while a scroll runs.
     */
    private Paint mShaderTextPaint;
    private int mShaderColor = Color.parseColor("#FFFFFF");
    /**
     * Alpha (0 to 255) for the third row at rest, and the final alpha of the row faded in during a
     * scroll.
     */
    private int mShaderColorAlpha = 128;
    private float mShaderTextSizePx;
    private float mShaderTextHeight;
    /**
     * Paints the extra row shown during a scroll; shares the shader color and size, and its alpha
     * is reapplied from mBottomTextAlpha on every draw.
     */
    private Paint mBottomTextPaint;


    //==============歌词-行数模式===============
    /**
     * 歌词行数模式：默认和可配置：{@link #setLinesPattern}
     */
    private LinesPattern mLinesPattern = LinesPattern.TEO_LINES;

    /**
     * 歌词无效提示
     */
    private Paint mHintTextPaint;
    private int mHintColor = Color.parseColor("#FFFFFF");
    private float mHintTextSizePx;
    private float mHintTextHeight;
    private String mDefaultHint = "";
    private String mDefaultHintTemp = "正在下载歌词"; // 用于测量文字高度。

    /**
     * True from the start of a scroll until its end handler runs; blocks new scrolls and enables
     * the fading bottom row.
     */
    private boolean mSliding = false;

    // =========================回调=========================
    private int mLineFeedPosition = -1;
    private OnLyricLineFinishedListener mOnLyricLineFinishedListener;

    /**
     * Window in milliseconds in which a repeated finished callback for the same line is
     * suppressed.
     */
    private int mLineIntervalTime = 500; // 毫秒
    /**
     * Recent callbacks (line index and wall-clock time), pruned by isNotLineFeed.
     */
    private final List<LyricLineFeed> mLineFeedList = new ArrayList<LyricLineFeed>();

    public ZegoLyricView(Context context) {
        super(context);
        initView();
    }

    public ZegoLyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZegoLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sizes must exist before the paints read them, and paints before their text bounds are
     * measured.
     */
    private void initView() {
        // 必须是sp 单位
        initAllDefaultSizes();
        initAllPaints();
        initAllBounds();
    }

    private void initAllDefaultSizes() {
        // Every text starts at 12sp converted to pixels with the current display metrics.
        mDefaultTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHighLightTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mShaderTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHintTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    private void initAllPaints() {
        mHintTextPaint = new Paint();
        mHintTextPaint.setDither(true);
        mHintTextPaint.setAntiAlias(true);
        mHintTextPaint.setTextAlign(Paint.Align.CENTER);
        mHintTextPaint.setColor(mHintColor);
        mHintTextPaint.setTextSize(mHintTextSizePx);

        mDefaultTextPaint = new Paint();
        mDefaultTextPaint.setDither(true);
        mDefaultTextPaint.setAntiAlias(true);
        mDefaultTextPaint.setTextAlign(Paint.Align.CENTER);
        mDefaultTextPaint.setColor(mDefaultColor);
        mDefaultTextPaint.setTextSize(mDefaultTextSizePx);

        mHighLightTextPaint = new Paint();
        mHighLightTextPaint.setDither(true);
        mHighLightTextPaint.setAntiAlias(true);
        mHighLightTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighLightTextPaint.setColor(mHighLightColor);
        mHighLightTextPaint.setTextSize(mHighLightTextSizePx);

        mShaderTextPaint = new Paint();
        mShaderTextPaint.setDither(true);
        mShaderTextPaint.setAntiAlias(true);
        mShaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mShaderTextPaint.setColor(mShaderColor);
        mShaderTextPaint.setTextSize(mShaderTextSizePx);

        mBottomTextPaint = new Paint();
        mBottomTextPaint.setDither(true);
        mBottomTextPaint.setAntiAlias(true);
        mBottomTextPaint.setTextAlign(Paint.Align.CENTER);
        mBottomTextPaint.setColor(mShaderColor);
        mBottomTextPaint.setTextSize(mShaderTextSizePx);
        // mBottomTextAlpha is 0 here, so the bottom row starts invisible.
        mBottomTextPaint.setAlpha(mBottomTextAlpha);


    }

    /**
     * 获取各画笔绘制文字的高度
     */
    private void initAllBounds() {
        // Heights come from the bounds of one fixed sample string, so a row's height depends only
        // on its paint size, not on the lyric shown. One Rect is reused because getTextBounds
        // overwrites it.
        Rect bounds = new Rect();
        mHintTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mHintTextHeight = bounds.height();

        mDefaultTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mDefaultTextHeight = bounds.height();

        mHighLightTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mHighLightTextHeight = bounds.height();

        mShaderTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mShaderTextHeight = bounds.height();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Not even the hint is drawn until a position update has set a line index.
        if (mCurrentPlayLine < 0) { // 当前行要从0计算。
            return;
        }

        final int height = this.getMeasuredHeight();
        final int width = this.getMeasuredWidth();
        final int paddingTop = this.getPaddingTop();


        // With no lines, only the hint is drawn, horizontally centered.
        if (mLyricInfo == null || mLyricInfo.song_lines == null || mLyricInfo.song_lines.size() <= 0) {
            canvas.drawText(mDefaultHint, width * 0.5f, (height - mHintTextHeight) * 0.5f, mHintTextPaint);
            return;
        }

        float y = 0;

        // The top row shows the line most recently started, at index mCurrentPlayLine - 1, so it
        // is skipped while no line has started yet.
        if (mCurrentPlayLine - 1 >= 0 || mCurrentPlayLine == mLyricInfo.song_lines.size()) {
            // 画第一行高亮歌词
            if (mode == MODE_HIGH_LIGHT_NORMAL) {
                // Baselines stack from the top: with every height 30 and line space 10, rows sit
                // at 30, 70 and 110 px below the padding. During a scroll each offset grows to its
                // row height plus line space, moving every row up one slot.
                y = mHighLightTextHeight - mHighLightTextPy;
                drawHighLightLrcRow(canvas, mLyricInfo.song_lines.get(mCurrentPlayLine - 1).content, width * 0.5f, y + paddingTop);
            } else {
                // Karaoke progress of the top line is recomputed from the stored position on every
                // frame.
                float oneLrcRowProgress = ZegoLyricViewHelper.calculateCurrentKrcProgress(mCurrentTimeMillis, mLyricInfo.song_lines.get(mCurrentPlayLine - 1));
                y = mHighLightTextHeight - mHighLightTextPy;
                drawKaraokeHighLightLrcRow(canvas, mLyricInfo.song_lines.get(mCurrentPlayLine - 1).content, oneLrcRowProgress, width, width * 0.5f, y + paddingTop);
            }
        }

        // 画第二行正常歌词
        if (mCurrentPlayLine < mLyricInfo.song_lines.size()) {
            // Uses the default paint, which a scroll enlarges toward highlight size as this row
            // moves into the top slot.
            y = mHighLightTextHeight + mLineSpace + mDefaultTextHeight - mDefaultTextPy;
            canvas.drawText(mLyricInfo.song_lines.get(mCurrentPlayLine).content, width * 0.5f, y + paddingTop, mDefaultTextPaint);
        }

        // 画第三行歌词(阴影)
        if (mCurrentPlayLine + 1 < mLyricInfo.song_lines.size() && mLinesPattern == LinesPattern.THREE_LINES) {
            y = mHighLightTextHeight + mDefaultTextHeight + mShaderTextHeight - mShaderTextPy + mLineSpace * 2;
            canvas.drawText(mLyricInfo.song_lines.get(mCurrentPlayLine + 1).content, width * 0.5f, y + paddingTop, mShaderTextPaint);
        }

        // 滑动时渐显最下一行。
        if (mSliding && mCurrentPlayLine + (mLinesPattern == LinesPattern.THREE_LINES ? 2 : 1) < mLyricInfo.song_lines.size()) {
            mBottomTextPaint.setAlpha(mBottomTextAlpha);
            if (mLinesPattern == LinesPattern.THREE_LINES) {
                y = mHighLightTextHeight + mDefaultTextHeight + 2 * mShaderTextHeight - mShaderTextPy + mLineSpace * 3;
                canvas.drawText(mLyricInfo.song_lines.get(mCurrentPlayLine + 2).content, width * 0.5f, y + paddingTop, mBottomTextPaint);
            } else {
                y = mHighLightTextHeight + mDefaultTextHeight + 1 * mShaderTextHeight - mShaderTextPy + mLineSpace * 2;
                canvas.drawText(mLyricInfo.song_lines.get(mCurrentPlayLine + 1).content, width * 0.5f, y + paddingTop, mBottomTextPaint);
            }
        }


    }

    private void drawHighLightLrcRow(Canvas canvas, String sb, float x, float y) {
        canvas.drawText(sb, x, y, mHighLightTextPaint);
    }

    /**
     * 绘画KRC格式高亮歌词
     */
    private void drawKaraokeHighLightLrcRow(Canvas canvas, String sb, float progress, int lrcLineWidth, float x, float y) {
        // The unsung base text uses the default paint's color at the highlight size so it lines up
        // under the highlighted overlay; the original size is restored at the end because the
        // second row draws with the same paint.
        float tempDefaultTextSize = mDefaultTextPaint.getTextSize();
        mDefaultTextPaint.setTextSize(mHighLightTextPaint.getTextSize());
        //注意：因为画笔大小不一样，所以得到的宽度也不一样
        int textWidth = (int) mDefaultTextPaint.measureText(sb);
        float tempKaraokeProgressWidth = textWidth * progress;
        // Lines wider than the view scroll sideways: the text stays left-aligned until the sung
        // width reaches a third of the view (mScale 3), then shifts so the sung edge stays there,
        // and stops once its right edge meets the view's. View 300, text 600, progress 0.5: sung
        // width 300, x = 100, text spans -200..400 with the sung edge at 100; progress 0.9 gives x
        // = 0, spanning -300..300.
        float lineWidth = 2 * x;  // x 为居中位置，乘以2得到可绘制宽度
        if (textWidth > lineWidth) {
            if (tempKaraokeProgressWidth < lineWidth / mScale) {
                x = textWidth / 2f;
            } else if (tempKaraokeProgressWidth - lineWidth / mScale < textWidth - lineWidth) {
                x = textWidth / 2f - (tempKaraokeProgressWidth - lineWidth / mScale);
            } else {
                x = textWidth / 2f - (textWidth - lineWidth);
            }
        }
        canvas.drawText(sb, x, y, mDefaultTextPaint);
        // The overlay bitmap is as wide as the sung part and 2y tall, so text drawn from its left
        // edge at baseline y is clipped to the sung width; placing it at the base text's left edge
        // and canvas top 0 makes both baselines meet at y.
        final float drawTextWidth = textWidth / 2f;
        final float drawStartX = x - drawTextWidth;
        final int progressWidth = (int) (tempKaraokeProgressWidth);
        // Bitmap.createBitmap throws when a dimension is below 1, so zero or tiny progress draws
        // no overlay.
        if (progressWidth > 1 && (int) (2 * y) > 1) {
            // 创建进度宽度的图层，只绘制已唱部分
            Bitmap bitmapSrc = Bitmap.createBitmap(progressWidth, (int) y * 2, Bitmap.Config.ARGB_8888);
            Canvas canvasKrc = new Canvas(bitmapSrc);
            canvasKrc.drawText(sb, drawTextWidth, y, mHighLightTextPaint);
            canvas.drawBitmap(bitmapSrc, drawStartX, 0, mHighLightTextPaint);
        }
        mDefaultTextPaint.setTextSize(tempDefaultTextSize);
    }

    private void invalidateView() {
        // invalidate works only on the main thread; calls from any other thread go through
        // postInvalidate.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    private void smoothScroll(final int toPosition) {
        // Colors are restored first because setColor also resets alpha; the shader row stays fully
        // opaque for the whole scroll and gets its configured alpha back at the end.
        mSliding = true;
        mHighLightTextPaint.setColor(mHighLightColor); // 强制恢复颜色。
        mDefaultTextPaint.setColor(mDefaultColor);
        mShaderTextPaint.setColor(mShaderColor);
        mShaderTextPaint.setAlpha(255);
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        // The helper's duration between the two lines is capped at 300 ms, so long gaps still
        // scroll briefly.
        final long duration = ZegoLyricViewHelper.getScrollDuration(mLyricInfo, mCurrentPlayLine, toPosition);
        valueAnimator.setDuration(Math.min(duration, MAX_SMOOTH_SCROLL_DURATION));

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each frame interpolates by fraction f: the top row's paint goes from highlight to
            // default size as it leaves, the second row grows to highlight size as it becomes the
            // top, the third grows to default size, each offset grows to one row slot, and the
            // bottom alpha rises to mShaderColorAlpha. With alpha 128 and f 0.5, the bottom row
            // draws at 64.
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 滑动的时候要对高亮行进行文字大小变化处理
                mHighLightTextPaint.setTextSize(mHighLightTextSizePx + (mDefaultTextSizePx - mHighLightTextSizePx) * animation.getAnimatedFraction());
                mDefaultTextPaint.setTextSize(mDefaultTextSizePx + (mHighLightTextSizePx - mDefaultTextSizePx) * animation.getAnimatedFraction());
                mShaderTextPaint.setTextSize(mShaderTextSizePx + (mDefaultTextSizePx - mShaderTextSizePx) * animation.getAnimatedFraction());
                mHighLightTextPy = (mHighLightTextHeight + mLineSpace) * animation.getAnimatedFraction();
                mDefaultTextPy = (mDefaultTextHeight + mLineSpace) * animation.getAnimatedFraction();
                mShaderTextPy = (mShaderTextHeight + mLineSpace) * animation.getAnimatedFraction();
                // 底部行的透明度
                mBottomTextAlpha = (int) (mShaderColorAlpha * animation.getAnimatedFraction());
                invalidateView();
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {

            // Android also calls onAnimationEnd after cancel(), so a cancelled scroll still
            // commits toPosition and clears mSliding. The line index changes only here, so it
            // trails the position by up to one animation; sizes, offsets, alpha and colors return
            // to their resting values.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCurrentPlayLine != toPosition) {
                    mCurrentPlayLine = toPosition;
                    // 还原大小
                    mHighLightTextPaint.setTextSize(mHighLightTextSizePx);
                    mDefaultTextPaint.setTextSize(mDefaultTextSizePx);
                    mShaderTextPaint.setTextSize(mShaderTextSizePx);
                    mHighLightTextPy = 0;
                    mDefaultTextPy = 0;
                    mShaderTextPy = 0;
                    mBottomTextAlpha = 0;

                    mHighLightTextPaint.setColor(mHighLightColor); // 恢复颜色。
                    mDefaultTextPaint.setColor(mDefaultColor);
                    mShaderTextPaint.setColor(mShaderColor);
                    mShaderTextPaint.setAlpha(mShaderColorAlpha);
                    mSliding = false;
                    invalidateView();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Shared guard for a present, non-empty line list.
     */
    private boolean isScrollable() {
        return this.mLyricInfo != null && this.mLyricInfo.song_lines != null && this.mLyricInfo.song_lines.size() > 0;
    }

    /**
     * 这种查找的位置从头开始。如果数据多了，和开销就大了。
     *
     */
    private void scrollToCurrentTimeMillis(long currentTimeMillis) {
        // Stays 0 with no lines. Otherwise picks the first line starting after the position, or
        // the line count if none does: with starts 0, 3000 and 6000, time 4000 gives 2 and time
        // 7000 gives 3.
        int selectedPosition = 0;
        if (isScrollable()) {
            for (int i = 0, size = mLineCount; i < size; i++) {
                LineInfo currentLineInfo = this.mLyricInfo.song_lines.get(i);
                if (currentLineInfo != null && currentLineInfo.start > currentTimeMillis) {
                    selectedPosition = i;
                    break;
                }

                if (i == mLineCount - 1) {
                    selectedPosition = mLineCount;
                }
            }
        }

        // A running scroll is not interrupted; a later position update after it ends retargets if
        // needed.
        if (mCurrentPlayLine != selectedPosition && !mSliding) {
            smoothScroll(selectedPosition);
        }
    }


    /**
     * getPosition gives the last line whose end has passed, and mLineFeedPosition the last one
     * handled. Only a step of exactly one line is reported: a jump, such as a seek, just resyncs
     * mLineFeedPosition with no callback, and while a one-line step is pending the check repeats
     * on each update until the tolerance has passed.
     */
    private void lineFeed(long playTime) {
        if (mode != MODE_HIGH_LIGHT_KRC || mOnLyricLineFinishedListener == null) {
            return;
        }
        int position = this.getPosition(playTime);
        if (mLineCount <= 0) {
            return;
        }
        if (mLineFeedPosition + 1 != position) {
            mLineFeedPosition = position;
            return;
        }
        // 播放完成。
        if (position == mLineCount - 1) {
            mLineFeedPosition = position;
            if (isNotLineFeed(position)) {
                addLineFeed(position);
                mOnLyricLineFinishedListener.onLyricLineFinished(position, mLyricInfo.song_lines.get(position));
            }
            return;
        }

        long prevEnd = 0;
        if (position >= 0) {
            final LineInfo lineInfo = this.mLyricInfo.song_lines.get(position);
            // Uses start plus duration, while getPosition may use the last word's end instead.
            prevEnd = lineInfo.start + lineInfo.duration;
        }
        long nextStart = this.mLyricInfo.song_lines.get(position + 1).start;
        long distance = nextStart - prevEnd;

        // Fires once the position passes the line's end by 20 ms, or by the gap when shorter: end
        // 10000 with next start 10010 fires at 10010; with next start 10500 it fires at 10020.
        if (playTime - prevEnd >= (distance > TOLERANCE_TIME ? TOLERANCE_TIME : distance)) {
            mLineFeedPosition = position;
            // A repeat for the same line within mLineIntervalTime is suppressed.
            if (isNotLineFeed(position)) {
                addLineFeed(position);
                mOnLyricLineFinishedListener.onLyricLineFinished(position, mLyricInfo.song_lines.get(position));
            }
        }
    }


    /**
     * Scans every line and returns the last index whose end is at or before playTime, or -1 if
     * none. The end is start plus duration, or start plus the last word's offset and duration when
     * words exist, so word offsets count from the line start.
     */
    private int getPosition(long playTime) {
        int lineCount = this.mLineCount;
        int lineFeedPosition = -1;
        for (int i = 0; i < lineCount; i++) {
            LineInfo lineInfo = this.mLyricInfo.song_lines.get(i);
            if (lineInfo != null) { // container line
                long time = (lineInfo.start + lineInfo.duration);
                if (lineInfo.words != null && lineInfo.words.size() > 0) {
                    WordInfo lineLastWordInfo = lineInfo.words.get(lineInfo.words.size() - 1);
                    if (lineLastWordInfo != null) {
                        time = lineInfo.start + lineLastWordInfo.duration + lineLastWordInfo.offset;
                    }
                }
                if (playTime >= time) {
                    lineFeedPosition = i;
                }
            }

        }
        return lineFeedPosition;
    }

    /**
     * Drops entries older than mLineIntervalTime by wall clock and reports whether the position is
     * absent from the rest. With 500 ms, a line reported at T is blocked at T+300 and allowed
     * again at T+600.
     */
    private boolean isNotLineFeed(int position) {
        long now = System.currentTimeMillis();
        boolean isNotLineFeed = true;

        final Iterator<LyricLineFeed> iterator = mLineFeedList.iterator();
        while (iterator.hasNext()) {
            LyricLineFeed lineFeed = iterator.next();
            if (now > (lineFeed.getTime() + mLineIntervalTime)) {
                iterator.remove();
                continue;
            }
            if (lineFeed.position == position) {
                isNotLineFeed = false;
            }
        }
        return isNotLineFeed;
    }

    private void addLineFeed(int position) {
        LyricLineFeed lineFeed = new LyricLineFeed();
        lineFeed.setPosition(position);
        lineFeed.setTime(System.currentTimeMillis());
        mLineFeedList.add(lineFeed);
    }

    /**
     * Clears the line list object itself, not just the reference, then drops both references.
     */
    private void resetLyricInfo() {
        if (mLyricInfo != null) {
            // 清空行列表
            if (mLyricInfo.song_lines != null) {
                mLyricInfo.song_lines.clear();
                mLyricInfo.song_lines = null;
            }
            mLyricInfo = null;
        }
    }

    /**
     * Cancelling runs the animator's end handler, which commits any pending line; mCurrentPlayLine
     * is otherwise kept, so the hint draws only if it is already 0 or more.
     */
    private void resetView() {
        resetLyricInfo();
        invalidateView();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        mLineCount = 0;
        mHighLightTextPy = 0;
        mDefaultTextPy = 0;
        mShaderTextPy = 0;
    }

    /**
     * Falls back to system resources when the view has no context.
     */
    private float getRawSize(int unit, float size) {
        final Context c = getContext();
        final Resources res;
        if (c == null) {
            res = Resources.getSystem();
        } else {
            res = c.getResources();
        }
        return TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
    }


    //========================================api============================

    /**
     * 歌词行数模式
     */
    public enum LinesPattern {
        /**
         * TEO_LINES draws the top and second rows; THREE_LINES adds a third row in the shader
         * style.
         */
        TEO_LINES, THREE_LINES
    }

    /**
     * 设置歌词
     *
     */
    public void setupLyric(ZGKTVLyric zgktvLyric) {
        // cancel() runs the end handler, which may set a line index; the -1 below overrides it, so
        // nothing draws until the next position update.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        mCurrentPlayLine = -1;
        if (zgktvLyric != null) {
            // The format selects both the parser and the draw and callback mode.
            if (!zgktvLyric.isHasKrcFormat()) {
                mLyricInfo = ZegoLyricViewHelper.parseLrcLyric(zgktvLyric);
                mode = MODE_HIGH_LIGHT_NORMAL;
            } else {
                mLyricInfo = ZegoLyricViewHelper.parseKrcLyric(zgktvLyric);
                mode = MODE_HIGH_LIGHT_KRC;
            }
            // Requires the parser to return an info with a line list.
            mLineCount = mLyricInfo.song_lines.size();
        } else {
            // A null lyric changes the hint shown in place of lines.
            mDefaultHint = "暂无歌词";
            mLyricInfo = null;
            mLineCount = 0;
        }
        clearLyricLineFeed();
        invalidateView();
    }

    /**
     * 设置当前毫秒。
     *
     */
    public void setCurrentTimeMillis(long currentTimeMillis) {
        // The position is stored before the scroll and callback checks, and the redraw's karaoke
        // progress reads it.
        mCurrentTimeMillis = currentTimeMillis;
        this.scrollToCurrentTimeMillis(currentTimeMillis);
        this.lineFeed(currentTimeMillis);
        invalidateView();
    }

    /**
     * 重置
     *
     */
    public void reset(String hint) {
        // Set before resetView's redraw so this hint is the one shown.
        mDefaultHint = hint;
        resetView();
        clearLyricLineFeed();
    }


    /**
     * 无效时文字颜色
     *
     */
    public void setHintTextColor(int textColor) {
        // Color setters change the paint and field only and request no redraw; the color appears
        // on the next draw.
        if (mHintColor != textColor) {
            mHintColor = textColor;
            mHintTextPaint.setColor(textColor);
        }
    }

    /**
     * 默认行文字颜色
     *
     */
    public void setDefaultTextColor(int textColor) {
        if (mDefaultColor != textColor) {
            mDefaultColor = textColor;
            mDefaultTextPaint.setColor(textColor);
        }
    }

    /**
     * 阴影行文字颜色和透明度
     *
     */
    public void setShaderTextColor(int textColor, int alpha) {
        if (mShaderColor != textColor || mShaderColorAlpha != alpha) {
            mShaderColor = textColor;
            mShaderColorAlpha = alpha;
            // setColor replaces alpha with the color's own, so alpha is applied after it. The
            // bottom paint gets only the color, since its alpha is set on each draw.
            mShaderTextPaint.setColor(textColor);
            mShaderTextPaint.setAlpha(alpha);
            mBottomTextPaint.setColor(textColor);
        }
    }

    /**
     * 高亮行文字颜色
     *
     */
    public void setHighLightTextColor(int textColor) {
        if (mHighLightColor != textColor) {
            mHighLightColor = textColor;
            mHighLightTextPaint.setColor(textColor);
        }
    }

    /**
     * 无效行文字大小
     *
     */
    public void setHintTextSizeSp(float textSize) {
        // Each size setter converts sp to px and re-measures the row height from the sample
        // string, because row layout and scroll offsets use that height.
        mHintTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mHintTextPaint.setTextSize(mHintTextSizePx);
        Rect bounds = new Rect();
        mHintTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mHintTextHeight = bounds.height();
        invalidateView();
    }

    /**
     * 默认行文字大小
     *
     */
    public void setDefaultTextSizeSp(float textSize) {
        mDefaultTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mDefaultTextPaint.setTextSize(mDefaultTextSizePx);
        Rect bounds = new Rect();
        mDefaultTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mDefaultTextHeight = bounds.height();
        invalidateView();
    }

    /**
     * 阴影行文字大小
     *
     */
    public void setShaderTextSizeSp(float textSize) {
        mShaderTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mShaderTextPaint.setTextSize(mShaderTextSizePx);
        // The scroll's bottom row shares the shader size.
        mBottomTextPaint.setTextSize(mShaderTextSizePx);
        Rect bounds = new Rect();
        mShaderTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mShaderTextHeight = bounds.height();
        invalidateView();
    }

    /**
     * 高亮行文字大小
     *
     */
    public void setHighLightTextSizeSp(float textSize) {
        mHighLightTextSizePx = getRawSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mHighLightTextPaint.setTextSize(mHighLightTextSizePx);
        Rect bounds = new Rect();
        mHighLightTextPaint.getTextBounds(mDefaultHintTemp, 0, mDefaultHintTemp.length(), bounds);
        mHighLightTextHeight = bounds.height();
        invalidateView();
    }

    /**
     * 歌词行间距
     *
     */
    public void setLineSpaceDp(float lineSpace) {
        // Converted from dp to px; it is also part of each row slot a scroll moves through.
        mLineSpace = getRawSize(TypedValue.COMPLEX_UNIT_DIP, lineSpace);
        invalidateView();
    }

    /**
     * 设置歌词行播放结束间隔时间的回调间隔
     * @param intervalTime   回调间隔，单位是毫秒
     *
     */
    public void setLineIntervalTime(int intervalTime){
        // Sets the duplicate-suppression window used by isNotLineFeed; it does not delay
        // callbacks.
        mLineIntervalTime = intervalTime;
    }

    /**
     * Forgets the last reported line and all recent callbacks.
     */
    public void clearLyricLineFeed(){
        mLineFeedPosition = -1;
        mLineFeedList.clear();
    }
    /**
     * 歌词行结束回调。
     *
     */
    public void setOnLyricFinishLineListener(OnLyricLineFinishedListener finishLineListener) {
        mOnLyricLineFinishedListener = finishLineListener;
    }

    /**
     * 歌词缀行显示模式。
     */
    public void setLinesPattern(LinesPattern linesPattern) {
        // Changes only which rows onDraw paints.
        mLinesPattern = linesPattern;
        invalidateView();
    }

    /**
     * One fired callback, kept for duplicate suppression.
     */
    private static class LyricLineFeed {
        // callback time
        private long time;
        // callback line index
        private int position;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
