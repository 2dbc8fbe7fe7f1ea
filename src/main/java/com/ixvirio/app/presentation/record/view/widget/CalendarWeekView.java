/*
 * Draws each day cell of the single-row week strip with the same rules as the month grid: an
 * outline for the selected day, the day number lifted a quarter cell, and a prediction dot or a
 * row of action icons taken from the first scheme's CalendarViewModel. The library supplies only x
 * here, so every cell's top is taken as y 0. onPreviewHook is left empty, so nothing is prepared
 * before a draw.
 */
package com.ixvirio.app.presentation.record.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.model.DateState;

public class CalendarWeekView extends WeekView {

    private Paint mSchemeBasicPaint = new Paint();
    /**
     * action[i] == 1 draws icons[i], so this order must follow the action array's order.
     */
    private int icons[] = {R.drawable.icon_record_love_action_zan, R.drawable.icon_record_love_action_aiai,
            R.drawable.icon_record_love_action_angry, R.drawable.icon_record_love_action_chao,
            R.drawable.icon_record_love_action_photo, R.drawable.icon_record_love_action_diary};
    private int mPadding;
    private int mW;
    private int mH;

    public CalendarWeekView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);
        mPadding = dipToPx(getContext(), 1);
        mW = dipToPx(getContext(), 9);
        mH = dipToPx(getContext(), 8);
    }

    @Override protected void onPreviewHook() {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The colour changes only for today, tomorrow and yesterday; any other day keeps the
        // paint's last colour.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        DateState dateState = DateState.findBy(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        switch (dateState) {
            case TODAY:
                mSelectedPaint.setColor(0xFFFD5068);
                break;
            case TOMORROW:
            case YESTERDAY:
                mSelectedPaint.setColor(0xFFC1C1C1);
                break;
            default:
                break;
        }
        // The float drawRoundRect overload needs API 21; here the corners use a 4dp radius, and
        // older devices get a plain rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int rv = dipToPx(getContext(), 4);
            canvas.drawRoundRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, rv, rv, mSelectedPaint);
        } else {
            canvas.drawRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, mSelectedPaint);
        }
        // Returning true lets the library still draw the scheme on the selected day.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        CalendarViewModel schemeModel = null;

        if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            if (scheme.getObj() instanceof CalendarViewModel) {
                schemeModel = (CalendarViewModel) scheme.getObj();
            }
        }

        if (null == schemeModel) {
            return;
        }

        // The strip is one row, so cell tops are at 0; with mItemHeight 120, cy is -30.
        int y = 0;
        int cy = y - mItemHeight / 4;

        if (schemeModel.isPrediction) {
            mSchemePaint.setColor(schemeModel.color);
            float mRadius = dipToPx(getContext(), 4);
            canvas.drawCircle(x + mItemWidth / 2, cy + mTextBaseLine + mRadius * 2, mRadius, mSchemePaint);
        } else {
            int mPadding = dipToPx(getContext(), 1);
            // Icons sit centred between the text baseline and the cell bottom: mTextBaseLine 70
            // and mH 16 give a baseline at 40 and space (120 - 40 - 16) / 2 = 32.
            int space = (int) ((y + mItemHeight - (cy + mTextBaseLine) - mH - 0) / 2f);
            // Centres a row sized for four icons: width 100, mW 18 and gap 2 give (100 - 72 - 6) /
            // 2 = 11; set icons pack from the left by count.
            int sx = (mItemWidth - mW * 4 - mPadding * 3) / 2;
            Rect aimRect = new Rect();
            int count = 0;
            // Skips the last two action entries; action.length - 2 must not exceed icons.length.
            for (int i = 0; i < schemeModel.action.length - 2; i++) {
                if (schemeModel.action[i] == 1) {
                    aimRect.left = x + sx + (mW + mPadding) * count;
                    aimRect.top = (int) mTextBaseLine + cy + space;
                    aimRect.right = aimRect.left + mW;
                    aimRect.bottom = aimRect.top + mH;
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icons[i]);
                    canvas.drawBitmap(bitmap, null, aimRect, mSchemeBasicPaint);
                    // Each icon is decoded per draw and recycled right after painting.
                    bitmap.recycle();
                    count++;
                }
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        CalendarViewModel schemeModel = null;

        if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            if (scheme.getObj() instanceof CalendarViewModel) {
                schemeModel = (CalendarViewModel) scheme.getObj();
            }
        }

        // The text paints are reused for every cell, so they are reset before each use.
        mSchemeTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);

        int cx = x + mItemWidth / 2;
        // Same quarter-cell lift as onDrawScheme, so the icons land below the number.
        int cy = 0 - mItemHeight / 4;
        if (schemeModel == null || schemeModel.isPrediction) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            mSchemeTextPaint.setColor(schemeModel.color);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSchemeTextPaint);
        }
    }



    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 9dp at density 2.0 gives 18.
        return (int) (dpValue * scale + 0.5f);
    }

}
