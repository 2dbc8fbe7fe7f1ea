/*
 * An ImageView that draws its drawable clipped to a circle, a rounded rectangle or an oval, with
 * an optional stroked border. Each onDraw turns the drawable into a bitmap and builds a
 * BitmapShader whose matrix scales and centres it to cover the shape. It fills the shape with that
 * shader, then strokes the same shape with the border paint. The circle type forces a square size
 * in onMeasure and takes its radius from there, while the rounded rectangle and the oval use a
 * rect inset by half the border width, built in onSizeChanged. Attributes come from the
 * ShapedImageView styleable, and chainable setters taking dp change them at run time.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.ixvirio.app.R;

public class ShapedImageView extends ImageView {


    /**
     * The three type values; setType turns any other value into TYPE_OVAL.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int TYPE_OVAL = 2;
    /**
     * Read from radius_type, defaulting to TYPE_OVAL when the attribute is absent.
     */
    private int type;//样式：0圆形，1圆角矩形，2椭圆
    //共用属性
    private float mBorderWidth;
    private int mBorderColor;
    private Paint mBitmapPaint;
    private Paint mBorderPaint;
    //圆形
    private float mRadius;
    /**
     * Set only by onMeasure for the circle type; setBorderWidth recomputes the radius from the
     * last mWidth.
     */
    private int mWidth;
    //圆角矩形
    private Path mShapedPath;
    private float mCornerRadius;
    /**
     * When any of the four per-corner radii is nonzero they replace mCornerRadius entirely; see
     * setRoundPath.
     */
    private float mLeftTopCornerRadius;
    private float mLeftBottomCornerRadius;
    private float mRightTopCornerRadius;
    private float mRightBottomCornerRadius;
    //圆角矩形、椭圆
    private RectF mShapedRect;
    //共用
    private Matrix mMatrix;
    private BitmapShader mBitmapShader;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView, defStyleAttr, 0);
        // All sizes are read in pixels. The corner radius defaults to 10 dp turned into pixels,
        // and the border width defaults to 0, which gives no visible border.
        type = ta.getInt(R.styleable.ShapedImageView_radius_type, TYPE_OVAL);
        mBorderColor = ta.getColor(R.styleable.ShapedImageView_border_color, Color.WHITE);
        mBorderWidth = ta.getDimension(R.styleable.ShapedImageView_border_width, 0);
        mCornerRadius = ta.getDimension(R.styleable.ShapedImageView_corner_radius, dp2px(10));
        mLeftTopCornerRadius = ta.getDimension(R.styleable.ShapedImageView_leftTop_corner_radius, 0);
        mLeftBottomCornerRadius = ta.getDimension(R.styleable.ShapedImageView_leftBottom_corner_radius, 0);
        mRightTopCornerRadius = ta.getDimension(R.styleable.ShapedImageView_rightTop_corner_radius, 0);
        mRightBottomCornerRadius = ta.getDimension(R.styleable.ShapedImageView_rightBottom_corner_radius, 0);
        // The TypedArray is recycled once all values are copied out, before init builds the
        // paints.
        ta.recycle();
        init();
    }

    /**
     * init
     */
    private void init() {
        // The path is reset and refilled on every rounded draw; a single instance is reused.
        mShapedPath = new Path();
        mMatrix = new Matrix();
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);//抗锯齿
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        // STROKE centres the border on the shape's edge, which is why the shapes are inset by half
        // the border width.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (type == TYPE_CIRCLE) {
            // The smaller of the two offered sizes wins. For example, 200x120 with a 4 px border
            // gives size 120 and radius 120/2 - 2 = 58; size / 2 is integer division, so 121 also
            // gives 60.
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            mWidth = size;
            mRadius = size / 2 - mBorderWidth / 2;
            // Overrides the measure the superclass just made, so a circle view is always square
            // whatever the drawable's shape.
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect is inset by half the border, e.g. w 100, h 80, border 4 gives (2, 2, 98, 78),
        // so the stroke stays inside the view. For the circle type the rect is not built here.
        if (type == TYPE_ROUND || type == TYPE_OVAL)
            mShapedRect = new RectF(mBorderWidth / 2, mBorderWidth / 2, w - mBorderWidth / 2, h - mBorderWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border paint is refreshed on every draw so changes from the colour and width setters
        // show after invalidate.
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        Drawable drawable = getDrawable();
        // Without a drawable nothing is drawn, not even the border.
        if (drawable == null) {
            return;
        }
        // The bitmap and shader are rebuilt on every draw, so a new drawable or size is always
        // picked up.
        setUpShader();

        if (type == TYPE_ROUND) {
            setRoundPath();
            // The image is filled first and the border stroked over it, so the border covers the
            // image's edge.
            canvas.drawPath(mShapedPath, mBitmapPaint);
            canvas.drawPath(mShapedPath, mBorderPaint);
        } else if (type == TYPE_CIRCLE) {
            // The centre is radius plus half the border, i.e. size / 2: with size 120 and border
            // 4, 58 + 2 = 60.
            canvas.drawCircle(mRadius + mBorderWidth / 2, mRadius + mBorderWidth / 2, mRadius, mBitmapPaint);
            canvas.drawCircle(mRadius + mBorderWidth / 2, mRadius + mBorderWidth / 2, mRadius, mBorderPaint);
        } else {
            canvas.drawOval(mShapedRect, mBitmapPaint);
            canvas.drawOval(mShapedRect, mBorderPaint);
        }
    }

    // 设置圆角矩形的path
    private void setRoundPath() {
        mShapedPath.reset();
        // With all four per-corner radii zero, every corner uses mCornerRadius; otherwise the
        // per-corner values apply, and a zero among them gives a square corner.
        if (mLeftTopCornerRadius == 0 && mLeftBottomCornerRadius == 0 && mRightTopCornerRadius == 0 && mRightBottomCornerRadius == 0) {
            mShapedPath.addRoundRect(mShapedRect, new float[]{mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius}, Path.Direction.CW);
        } else {
            // The array takes x and y radius pairs clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left.
            mShapedPath.addRoundRect(mShapedRect, new float[]{mLeftTopCornerRadius, mLeftTopCornerRadius, mRightTopCornerRadius, mRightTopCornerRadius, mRightBottomCornerRadius, mRightBottomCornerRadius, mLeftBottomCornerRadius, mLeftBottomCornerRadius}, Path.Direction.CW);
        }

    }

    /**
     * 获得要显示的Bitmap及Shader；设置Matrix
     */
    private void setUpShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A BitmapDrawable's own bitmap is used directly; any other drawable is rendered into a
        // new bitmap.
        Bitmap bitmap = drawableToBitamp(drawable);
        // 将bitmap作为着色器,来填充  (就是说以bitmap填充),生成相应的着色器
        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //设置Matrix的填充比例
        float scale = 1.0f;
        // Starts from identity; the translate is set next and the scale applied last with
        // preScale.
        mMatrix.reset();
        if (type == TYPE_CIRCLE) {
            // 拿到bitmap宽或高的小值
            int bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centre-crop for the circle: the smaller bitmap side is scaled to mWidth. A 300x200
            // bitmap with mWidth 120 gives scale 0.6, a 180x120 image, and an x shift of -(180 -
            // 120) / 2 = -30.
            scale = mWidth * 1.0f / bitmapSize;

            // 缩放后图片居中,需要进行偏移
            mMatrix.setTranslate(-(bitmap.getWidth() * scale - mWidth) / 2, -(bitmap.getHeight() * scale - mWidth) / 2);
        } else if (type == TYPE_ROUND || type == TYPE_OVAL) {
            // A bitmap exactly the view's size keeps scale 1 and no shift.
            if (bitmap.getWidth() != this.getWidth() || bitmap.getHeight() != this.getHeight()) {
                // The larger ratio makes the image cover the view. A view of 100x80 with a 50x50
                // bitmap gives max(2, 1.6) = 2, a 100x100 image shifted up by (100 - 80) / 2 = 10.
                scale = Math.max(this.getWidth() * 1.0f / bitmap.getWidth(), this.getHeight() * 1.0f / bitmap.getHeight());
                mMatrix.setTranslate(-(bitmap.getWidth() * scale - getWidth()) / 2, -(bitmap.getHeight() * scale - getHeight()) / 2);

            }
        }
        // preScale puts the scale before the translation, so a bitmap point is scaled first and
        // then shifted by the view-pixel offsets above.
        mMatrix.preScale(scale, scale);
        mBitmapShader.setLocalMatrix(mMatrix);
        // 设置变换矩阵
        mBitmapShader.setLocalMatrix(mMatrix);
        // 设置shader
        mBitmapPaint.setShader(mBitmapShader);
    }

    // 将Drawable转化为Bitmap
    private Bitmap drawableToBitamp(Drawable drawable) {
        // A drawable that is not a BitmapDrawable is drawn into a new bitmap at its intrinsic
        // size. One with no intrinsic size, such as a plain colour, takes the view's size instead,
        // since createBitmap rejects non-positive sizes.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable on a view not yet laid out gets a 1x1 bitmap, since the view's width and
        // height are still 0.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /********************************************************自定义方法  ***********************************************************************************************/

    // --------------------------------------------------设置样式 ---------------------------------------------------------
    public ShapedImageView setType(int type) {
        // Does nothing when the type is unchanged; any value other than the three constants
        // becomes TYPE_OVAL.
        if (this.type != type) {
            this.type = type;
            if (type != TYPE_ROUND && type != TYPE_CIRCLE && type != TYPE_OVAL) {
                this.type = TYPE_OVAL;
            }
            // The rect is rebuilt from the current size, and requestLayout lets onMeasure square
            // the view when the type becomes circle.
            mShapedRect = new RectF(mBorderWidth / 2, mBorderWidth / 2, getWidth() - mBorderWidth / 2, getHeight() - mBorderWidth / 2);
            requestLayout();
        }
        return this;
    }

    // --------------------------------------------------设置圆角 ---------------------------------------------------------

    /**
     * set cornerRadius dp
     */
    public ShapedImageView setCornerRadius(int dp) {
        // dp2px truncates to whole pixels, so two dp values that round to the same pixel count
        // cause no redraw.
        float cornerRadius = dp2px(dp);
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            invalidate();
        }
        return this;
    }

    /**
     * set leftTopCornerRadius dp
     */
    public ShapedImageView setLeftTopCornerRadius(int dp) {
        float cornerRadius = dp2px(dp);
        if (mLeftTopCornerRadius != cornerRadius) {
            mLeftTopCornerRadius = cornerRadius;
            invalidate();
        }
        return this;
    }

    /**
     * set rightTopCornerRadius dp
     */
    public ShapedImageView setRightTopCornerRadius(int dp) {
        float cornerRadius = dp2px(dp);
        if (mRightTopCornerRadius != cornerRadius) {
            mRightTopCornerRadius = cornerRadius;
            invalidate();
        }
        return this;
    }

    /**
     * set leftBottomCornerRadius dp
     */
    public ShapedImageView setLeftBottomCornerRadius(int dp) {
        float cornerRadius = dp2px(dp);
        if (mLeftBottomCornerRadius != cornerRadius) {
            mLeftBottomCornerRadius = cornerRadius;
            invalidate();
        }
        return this;
    }

    /**
     * set rightBottomCornerRadius dp
     */
    public ShapedImageView setRightBottomCornerRadius(int dp) {
        float cornerRadius = dp2px(dp);
        if (mRightBottomCornerRadius != cornerRadius) {
            mRightBottomCornerRadius = cornerRadius;
            invalidate();
        }
        return this;
    }

    //-------------------------------------------------- 设置边框 ---------------------------------------------------------

    /**
     * set borderWidth dp
     */
    public ShapedImageView setBorderWidth(int dp) {
        float borderWidth = dp2px(dp);
        if (mBorderWidth != borderWidth) {
            mBorderWidth = borderWidth;
            // The radius and rect are rebuilt from the last measured sizes; only invalidate is
            // needed because the view's size is unchanged.
            mRadius = mWidth / 2 - mBorderWidth / 2;
            mShapedRect = new RectF(mBorderWidth / 2, mBorderWidth / 2, getWidth() - mBorderWidth / 2, getHeight() - mBorderWidth / 2);
            invalidate();
        }
        return this;
    }

    /**
     * set borderColor
     */
    public ShapedImageView setBorderColor(int color) {
        // Only a changed colour redraws; onDraw applies it to the border paint.
        if (mBorderColor != color) {
            mBorderColor = color;
            invalidate();
        }
        return this;
    }

    //-------------------------------------------------- dp2px ---------------------------------------------------------

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(int dpVal) {
        // applyDimension scales by screen density and the cast truncates: 10 dp at density 2.75 is
        // 27.5, giving 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

}
