/*
 * Draws each day cell of the month grid: an outline for the selected day, the day number, and
 * below it either one dot for prediction days or a row of small action icons. A cell's data is the
 * first scheme object on the library's Calendar when that object is a CalendarViewModel; other
 * days get only the plain number. The text is lifted a quarter cell so the dot or icons fit under
 * it, and onDrawScheme and onDrawText must use the same lift.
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
import com.haibin.calendarview.MonthView;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.model.DateState;

public class CalendarMonthView extends MonthView {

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

    public CalendarMonthView(Context context) {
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

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Only today, tomorrow and yesterday set a colour; other days keep whatever colour the
        // paint last had.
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
        // The float drawRoundRect overload needs API 21, so older devices get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, dipToPx(getContext(), 3f), dipToPx(getContext(), 3f), mSelectedPaint);
        } else {
            canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);
        }
        // Returning true lets the library still draw the dot or icons on the selected day.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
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

        // With mItemHeight 120 the text baseline moves 30px up, leaving room below.
        int cy = y - mItemHeight / 4;

        if (schemeModel.isPrediction) {
            mSchemePaint.setColor(schemeModel.color);
            float mRadius = dipToPx(getContext(), 4);
            canvas.drawCircle(x + mItemWidth / 2, cy + mTextBaseLine + mRadius * 2, mRadius, mSchemePaint);
        } else {
            int mPadding = dipToPx(getContext(), 1);
            // Centres the icons between the baseline and the cell bottom: with y 0, mItemHeight
            // 120, mTextBaseLine 70 and mH 16, the baseline is at 40 and space is (120 - 40 - 16)
            // / 2 = 32.
            int space = (int) ((y + mItemHeight - (cy + mTextBaseLine) - mH - 0) / 2f);
            // Centres four icons and three gaps: width 100, mW 18 and gap 2 give (100 - 72 - 6) /
            // 2 = 11; set icons are packed from the left by count.
            int sx = (mItemWidth - mW * 4 - mPadding * 3) / 2;
            Rect aimRect = new Rect();
            int count = 0;
            // The last two action entries are never drawn; action.length - 2 must not exceed
            // icons.length.
            for (int i = 0; i < schemeModel.action.length - 2; i++) {
                if (schemeModel.action[i] == 1) {
                    aimRect.left = x + sx + (mW + mPadding) * count;
                    aimRect.top = (int) mTextBaseLine + cy + space;
                    aimRect.right = aimRect.left + mW;
                    aimRect.bottom = aimRect.top + mH;
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icons[i]);
                    canvas.drawBitmap(bitmap, null, aimRect, mSchemeBasicPaint);
                    // Each icon is decoded on every draw and recycled once painted, so no bitmap
                    // outlives the call.
                    bitmap.recycle();
                    count++;
                }
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        CalendarViewModel schemeModel = null;

        if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
            Calendar.Scheme scheme = calendar.getSchemes().get(0);
            if (scheme.getObj() instanceof CalendarViewModel) {
                schemeModel = (CalendarViewModel) scheme.getObj();
            }
        }

        // These paints serve every cell, so bold is cleared on each call.
        mSchemeTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);

        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 4;
        if (schemeModel == null || schemeModel.isPrediction) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        } else {
            mSchemeTextPaint.setColor(schemeModel.color);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSchemeTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

}
