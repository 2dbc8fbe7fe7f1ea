/*
 * Builds count badges as bitmaps by turning a number string into a list of digit images and then
 * drawing that list side by side into one bitmap. Two sets of images exist: combineImage with
 * combineBitmap, and giftNumImage with combineGiftBitmap, which adds blank trailing padding. In
 * each list, a multiplication-sign image comes first and the digit images follow in string order.
 * The two private helpers join exactly two bitmaps, either horizontally or vertically.
 */
package com.ixvirio.app.presentation.home.party.gift.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字图片拼接成一个bitmap
 */
public class JointBitmapUtils {

    /**
     * This tag is used for the width logging in both combine methods.
     */
    private final static String TAG = "ml";


    /**
     * 图片的拼接
     */
    public static List<Bitmap> combineImage(Context context, String num) {

        // This is the list builder for the first badge style. It returns null for a null or empty
        // string, and otherwise returns the sign image followed by one image per digit.
        Bitmap firstBitmap = null;

        List<Bitmap> bitmapList = new ArrayList<>();
        // The sign image is decoded before the empty check, so an empty input still pays for one
        // decode before returning null.
        Bitmap x = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_x);
        bitmapList.add(x);
        if (TextUtils.isEmpty(num)) {
            return null;
        }
        //首先获得每个数字并且添加到数字图片集合中
        char[] charArray = num.toCharArray();
        // Characters other than 0 through 9 match no case and are skipped, so "2a5" yields [x,
        // two, five], the same as "25".
        for (int i = 0; i < charArray.length; i++) {
            String numString = String.valueOf(charArray[i]);
            switch (numString) {
                case "0":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_zero);
                    bitmapList.add(firstBitmap);
                    break;
                case "1":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_one);
                    bitmapList.add(firstBitmap);
                    break;
                case "2":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_two);
                    bitmapList.add(firstBitmap);
                    break;
                case "3":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_three);
                    bitmapList.add(firstBitmap);
                    break;
                case "4":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_four);
                    bitmapList.add(firstBitmap);
                    break;
                case "5":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_five);
                    bitmapList.add(firstBitmap);
                    break;
                case "6":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_six);
                    bitmapList.add(firstBitmap);
                    break;
                case "7":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_seven);
                    bitmapList.add(firstBitmap);
                    break;
                case "8":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_eight);
                    bitmapList.add(firstBitmap);
                    break;
                case "9":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_num_nine);
                    bitmapList.add(firstBitmap);
                    break;
            }
        }
        return bitmapList;
    }

    /**
     * The output width is the sum of all widths and the height is the tallest bitmap, with every
     * image drawn top-aligned. For example, widths 20, 30 and 30 give an 80 px wide bitmap with
     * images at x = 0, 20 and 50.
     */
    public static Bitmap combineBitmap(List<Bitmap> bitmaps) {
        int sumWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            sumWidth += bitmaps.get(i).getWidth();
            Log.d(TAG, i + " -- combineBitmap: " + bitmaps.get(i).getWidth());
            if (maxHeight < bitmaps.get(i).getHeight()) {
                maxHeight = bitmaps.get(i).getHeight();
            }
        }
        // Bitmap.createBitmap rejects a zero width or height, so an empty list, or images all of
        // zero size, makes this call throw.
        Bitmap newBitmap = Bitmap.createBitmap(sumWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        int val = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            if (i == 0) {
                newCanvas.drawBitmap(bitmaps.get(i), 0, 0, null);
            } else {
                // each bitmap starts where the previous one ends
                val += bitmaps.get(i - 1).getWidth();
                newCanvas.drawBitmap(bitmaps.get(i), val, 0, null);
            }
        }
        return newBitmap;
    }


    /**
     * 拼接图片
     * 横向拼接
     */
    private static Bitmap add2Bitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // Draws the two bitmaps side by side on a canvas as wide as both together and as tall as
        // the taller one, with the second image at the first one's width.
        Bitmap bp = Bitmap.createBitmap(firstBitmap.getWidth() + secondBitmap.getWidth(),
                Math.max(firstBitmap.getHeight(), secondBitmap.getHeight()),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bp);

        canvas.drawBitmap(firstBitmap, 0, 0, null);
        canvas.drawBitmap(secondBitmap, firstBitmap.getWidth(), 0, null);
        return bp;
    }

    /**
     * 拼接图片
     * 纵向拼接
     */
    private static Bitmap addBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // Stacks the second bitmap below the first on a canvas as tall as both together and as
        // wide as the wider one.
        Bitmap bp = Bitmap.createBitmap(Math.max(firstBitmap.getWidth(), secondBitmap.getWidth()),
                firstBitmap.getHeight() + secondBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bp);
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        canvas.drawBitmap(secondBitmap, 0, firstBitmap.getHeight(), null);

        return bp;
    }


    /**
     * 图片的拼接
     */
    public static List<Bitmap> giftNumImage(Context context, String num) {

        // Same contract as combineImage but with the gift image set: null for an empty string,
        // otherwise the sign, the digits and two padding bitmaps.
        Bitmap firstBitmap = null;

        List<Bitmap> bitmapList = new ArrayList<>();
        Bitmap x = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_gift_x);
        bitmapList.add(x);
        if (TextUtils.isEmpty(num)) {
            return null;
        }
        //首先获得每个数字并且添加到数字图片集合中
        char[] charArray = num.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            String numString = String.valueOf(charArray[i]);
            switch (numString) {
                case "0":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_zero);
                    bitmapList.add(firstBitmap);
                    break;
                case "1":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_one);
                    bitmapList.add(firstBitmap);
                    break;
                case "2":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_two);
                    bitmapList.add(firstBitmap);
                    break;
                case "3":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_three);
                    bitmapList.add(firstBitmap);
                    break;
                case "4":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_four);
                    bitmapList.add(firstBitmap);
                    break;
                case "5":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_five);
                    bitmapList.add(firstBitmap);
                    break;
                case "6":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_six);
                    bitmapList.add(firstBitmap);
                    break;
                case "7":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_seven);
                    bitmapList.add(firstBitmap);
                    break;
                case "8":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_eight);
                    bitmapList.add(firstBitmap);
                    break;
                case "9":
                    firstBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_party_gift_num_nine);
                    bitmapList.add(firstBitmap);
                    break;
            }
        }
        // Two new blank 19 by 24 dp bitmaps are appended as right-side padding, converted to
        // pixels for the device. At a density of 2, each is 38 by 48 px and widens the badge by 76
        // px.
        bitmapList.add(Bitmap.createBitmap(DisplayHelper.dp2px(context, 19), DisplayHelper.dp2px(context, 24), Bitmap.Config.ARGB_4444));
        bitmapList.add(Bitmap.createBitmap(DisplayHelper.dp2px(context, 19), DisplayHelper.dp2px(context, 24), Bitmap.Config.ARGB_4444));
        LogUtil.d("wigth:" + DisplayHelper.px2dp(context, 30) + " --- " + DisplayHelper.px2dp(context, 33) + "---" + DisplayHelper.px2dp(context, 52));

        return bitmapList;
    }

    /**
     * This gives the same layout as combineBitmap, with the offset advanced after each draw. For
     * example, widths 20, 30, 38 and 38 place images at x = 0, 20, 50 and 88 on a 126 px wide
     * bitmap.
     */
    public static Bitmap combineGiftBitmap(List<Bitmap> bitmaps) {
        int sumWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            sumWidth += bitmaps.get(i).getWidth();
            Log.d(TAG, i + " -- combineBitmap: " + bitmaps.get(i).getWidth());
            if (maxHeight < bitmaps.get(i).getHeight()) {
                maxHeight = bitmaps.get(i).getHeight();
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(sumWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newBitmap);
        int val = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            newCanvas.drawBitmap(bitmaps.get(i), val, 0, null);
            val += bitmaps.get(i).getWidth();
        }
        return newBitmap;
    }

}
