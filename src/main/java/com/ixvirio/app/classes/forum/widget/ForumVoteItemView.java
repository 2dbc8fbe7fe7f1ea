/*
 * Draws one row of a vote. An inflated item layout is covered by a full-size bar view that paints
 * the option text centered and, once the row is voted, a bar filled to the option's percentage
 * with a percent label at the right end. The row forwards its setters to the bar. Text is split by
 * parseSegments into plain and face pieces so that face codes with a bitmap are drawn as images.
 * Layout values are worked out on the first draw. markVoted flips the shared voted flag that the
 * bar reads in onDraw, which starts a fill animation.
 */
package com.ixvirio.app.classes.forum.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.input.faces.FaceInputManager;

import java.util.ArrayList;
import java.util.List;

public class ForumVoteItemView extends RelativeLayout {
    private RelativeLayout container = null;
    private LinearLayout itemLayout = null;
    private VoteBar progressBar = null;
    /**
     * Read by the inner bar on every draw; set only by the boolean constructor or by markVoted.
     */
    private boolean voted = false;

    public ForumVoteItemView(Context context) {
        super(context);
        initView(context);
    }

    public ForumVoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ForumVoteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Only this constructor can create the row already voted; passing true makes the bar draw its
     * fill at full width on the first frame instead of animating.
     */
    public ForumVoteItemView(Context context, boolean voted) {
        super(context);
        this.voted = voted;
        // voted must be assigned before initView, because the bar built there copies it into
        // startFull.
        initView(context);
    }

    /**
     * 初始化控件
     */
    private void initView(final Context context) {
        // Inflating with this view as root attaches the layout and returns this view itself, so
        // container is the row, and any click listener later set on the row replaces this empty
        // one.
        container = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.forum_vote_item, this);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        progressBar = new VoteBar(context, voted);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bar fills the whole row and is added after the inflated content, so it draws on top
        // of it.
        container.addView(progressBar, layoutParams);
    }

    public void setVoteText(String text) {
        progressBar.setVoteText(text);
    }

    public void setBarColor(int colorResId) {
        progressBar.setBarColor(colorResId);
    }

    public void setLabelColor(int colorResId) {
        progressBar.setLabelColor(colorResId);
    }

    public void setProgress(int percent) {
        progressBar.setPercent(percent);
    }

    /**
     * Acts only once; later calls do nothing. The bar sees the flag on its next draw and grows its
     * fill by 7 pixels per frame.
     */
    public void markVoted() {
        if (!voted) {
            voted = true;
            invalidate();
            progressBar.invalidate();
        }
    }

    /**
     * An inner class, so onDraw reads the row's voted flag directly rather than a copy.
     */
    class VoteBar extends TextView {
        private Paint paint = null;
        private String text = "";
        private int barColor = 0;
        private int labelColor = 0;
        private int percent = 0;
        private float textSize = 30;
        /**
         * barWidth, percentText and the baseline and center fields below are filled by
         * prepareLayout on the first draw; zero or empty means not yet computed.
         */
        private int barWidth = 0;
        private String percentText = "";
        private int textBaseline = 0;
        private int centerX = 0;
        private int rightBaseline = 0;
        private int rightCenterX = 0;
        /**
         * Fill width drawn so far, raised each frame until it passes barWidth.
         */
        private int animatedWidth = 0;
        private boolean startFull = false;
        private ArrayList<TextSegment> segments = null;

        public VoteBar(Context context, boolean voted) {
            super(context);
            // Both colors start transparent, so bar and text stay invisible until setBarColor and
            // setLabelColor are called.
            barColor = Ixvirio.getInstance().getResources().getColor(R.color.transparent);
            labelColor = Ixvirio.getInstance().getResources().getColor(R.color.transparent);
            if (voted) {
                startFull = true;
            }
        }

        public void setVoteText(String text) {
            this.text = text;
            // For null or empty text parseSegments returns null, and onDraw then draws the plain
            // text centered.
            segments = parseSegments(text);
        }

        public void setBarColor(int colorResId) {
            this.barColor = Ixvirio.getInstance().getResources().getColor(colorResId);
        }

        public void setLabelColor(int colorResId) {
            this.labelColor = Ixvirio.getInstance().getResources().getColor(colorResId);
        }

        /**
         * Clamps to 0..100; for example 150 becomes 100 and -5 becomes 0. Only calls made before
         * the first draw reach the bar, because its width is cached then.
         */
        public void setPercent(int percent) {
            if (percent >= 100) {
                percent = 100;
            } else if (percent < 0) {
                percent = 0;
            }

            this.percent = percent;
        }

        private void prepareLayout() {
            if (null == paint) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(3f);
                paint.setTextSize(textSize);
                paint.setAntiAlias(true);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setDither(true);
                Typeface typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
                paint.setTypeface(typeface);
            }
            // Runs once, since percentText is never empty afterwards, even at 0%. With getRight()
            // 600 and percent 80, barWidth is 480 and the label is "80%".
            if (barWidth == 0 && percentText.length() == 0) {
                barWidth = getRight() * percent / 100;
                percentText = percent + "%";
                if (startFull) {
                    // One past barWidth makes onDraw skip the animation branch and draw the full
                    // fill at once.
                    animatedWidth = barWidth + 1;
                }
            }
            if (centerX == 0 && rightCenterX == 0) {
                Rect rect = new Rect();
                getDrawingRect(rect);
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centers the text box vertically; fontMetrics.top is negative. With a height of
                // 75, top -29 and bottom 8: (75 - 8 - 29) / 2 = 19, and 19 + 29 = 48 is the
                // baseline.
                textBaseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
                centerX = rect.centerX();
                // square area at the right end of the bar, used for the percentage label
                Rect rightRect = new Rect(rect.right - (rect.bottom - rect.top), rect.top, rect.right, rect.bottom);
                // Same centering inside the square whose side equals the bar height, so the
                // percent label sits centered at the bar's right end.
                rightBaseline = rightRect.top + (rightRect.bottom - rightRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
                rightCenterX = rightRect.centerX();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            prepareLayout();
            // The fill is drawn before the option text so that the text paints over it.
            if (voted) {
                paint.setColor(barColor);
                if (animatedWidth <= barWidth) {
                    // Grows before drawing and asks for another frame. For barWidth 480 this takes
                    // 69 frames and stops at 483, which the else branch then keeps drawing.
                    animatedWidth += 7;
                    canvas.drawRect(0, 0, animatedWidth, this.getBottom(), paint);
                    invalidate();
                } else {
                    canvas.drawRect(0, 0, animatedWidth, this.getBottom(), paint);
                }
                paint.setColor(labelColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(percentText, rightCenterX, rightBaseline, paint);
            }
            // The label color is set again because the text is drawn whether or not the row is
            // voted.
            paint.setColor(labelColor);
            if (null == segments || segments.isEmpty()) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, centerX, this.textBaseline, paint);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
                drawSegments(canvas, paint, segments);
            }
        }

        private void drawSegments(Canvas canvas, Paint paint, ArrayList<TextSegment> segments) {
            if (null == segments || segments.isEmpty()) {
                return;
            }

            float width = 0;
            // ascent is negative, so this sum is the full text height; a face bitmap's top is
            // placed that far above the baseline.
            float lineHeight = -paint.ascent() + paint.descent();
            int size = segments.size();
            for (int i = 0; i < size; ++i) {
                // The centering width is the measured raw text of each segment, face codes
                // included, not the widths of their bitmaps.
                width += paint.measureText(segments.get(i).getText());
            }

            int viewWidth = this.getRight() - this.getLeft();
            // Left edge that centers that width in the view; it is negative when the text is wider
            // than the view.
            float startX = (viewWidth - width) / 2;

            for (int i = 0; i < size; ++i) {
                TextSegment segment = segments.get(i);
                if (segment.isFace()) {
                    Bitmap bitmap = FaceInputManager.getInstance().getFaceBitmap(segment.getText());
                    if (null != bitmap) {
                        // The bitmap is drawn 2 pixels in, and the pen moves on by its width plus
                        // 4.
                        int indentWidth = bitmap.getWidth() + 4;
                        canvas.drawBitmap(bitmap, startX + 2, textBaseline - lineHeight, paint);
                        startX += indentWidth;
                    } else {
                        // A face with no bitmap at draw time is drawn as text shifted 30 pixels
                        // right, but the pen moves only by the text width.
                        canvas.drawText(segment.getText(), startX + 30, this.textBaseline, paint);
                        startX += paint.measureText(segment.getText());
                    }
                } else {
                    canvas.drawText(segment.getText(), startX, this.textBaseline, paint);
                    startX += paint.measureText(segment.getText());
                }
            }
        }
    }

    /**
     * Lives in the outer class and is called through the bar's setVoteText. If the split yields
     * "ab" and "[x]", the segments span 0-2 and 2-5, and "[x]" is marked as a face only if a
     * bitmap exists for it.
     */
    private ArrayList<TextSegment> parseSegments(String context) {
        if (TextUtils.isEmpty(context)) {
            return null;
        }

        List<String> result = FaceInputManager.getInstance().splitText(context);
        int startPos = 0;

        ArrayList<TextSegment> postSegments = new ArrayList<TextSegment>();
        for (String nodeString : result) {
            // Empty pieces are skipped, so offsets count only the pieces kept.
            if (nodeString.length() <= 0) {
                continue;
            }
            TextSegment segment = new TextSegment();
            segment.setText(nodeString);

            // A piece wrapped in square or curly brackets becomes a face only when
            // FaceInputManager returns a bitmap for it; otherwise it is drawn as text.
            if (nodeString.charAt(0) == '[' && nodeString.charAt(nodeString.length() - 1) == ']') {
                segment.setStart(startPos);
                segment.setEnd(startPos + nodeString.length());
                startPos += nodeString.length();

                Bitmap map = FaceInputManager.getInstance().getFaceBitmap(nodeString);
                if (null != map)
                    segment.setFace(true);
            } else if (nodeString.charAt(0) == '{' && nodeString.charAt(nodeString.length() - 1) == '}') {
                segment.setStart(startPos);
                segment.setEnd(startPos + nodeString.length());
                startPos += nodeString.length();

                Bitmap map = FaceInputManager.getInstance().getFaceBitmap(nodeString);
                if (null != map)
                    segment.setFace(true);
            } else {
                segment.setStart(startPos);
                segment.setEnd(startPos + nodeString.length());
                startPos += nodeString.length();
            }
            postSegments.add(segment);
        }

        return postSegments;
    }

    /**
     * Holds one piece of vote text with its character offsets and the face flag that drawSegments
     * checks.
     */
    class TextSegment {
        private int start;
        private int end;
        private String text = "";
        private String label = "";
        private String detail = "";
        private boolean face = false;
        private boolean highlighted = false;

        void setStart(int start) {
            this.start = start;
        }

        void setEnd(int end) {
            this.end = end;
        }

        void setText(String text) {
            this.text = text;
        }

        String getText() {
            return this.text;
        }

        void setFace(boolean face) {
            this.face = face;
        }

        boolean isFace() {
            return this.face;
        }
    }

}
