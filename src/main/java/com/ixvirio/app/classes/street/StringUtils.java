/*
 * Builds styled product titles as Spannables and turns integer prices into text by splitting them
 * into a quotient and remainder of 100. The rush variants put a spaced label from resources before
 * the title and color fixed character offsets, whatever the label's length.
 */
package com.ixvirio.app.classes.street;

import android.content.Context;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.ixvirio.app.R;

public class StringUtils {
    public static Spannable getRushTitle(Context context, String title){
        String tag = " "+context.getString(R.string.mall_cart_snapping)+"  ";
        String productName = tag+title;

        Spannable word = Spannable.Factory.getInstance().newSpannable(productName);
        // Offsets 0 to 4 are fixed, so the pink background covers the tag's first four characters,
        // and the title color starts at index 5.
        word.setSpan(new BackgroundColorSpan(0xFFF35494),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mall_cart_title_black_color )), 5, productName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return word;

    }

    public static Spannable getOrderRushTitle(Context context, String title){
        String tag = " "+context.getString(R.string.mall_cart_snapping)+"  ";
        String productName = tag+title;
        Spannable word = Spannable.Factory.getInstance().newSpannable(productName);
        word.setSpan(new BackgroundColorSpan(0xFFF35494),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Unlike getRushTitle, this colors only the first four characters white and leaves the
        // title in the view's default color.
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return word;

    }

    public static Spannable getNomalProductTitle(Context context, String title){
        String productName = title;
        Spannable word = Spannable.Factory.getInstance().newSpannable(productName);
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mall_cart_title_black_color )), 0, productName.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return word;
    }

    public static String getPriceString(int price){
        // Example: 1250 gives quotient 12 and remainder 50, so the Double path yields "12.5"; 1200
        // has remainder 0 and yields "12".
        int iPrice = price/100;
        int dPrice = price%100;
        String pricsStr;
        if(dPrice > 0){
            Double dObject = new Double(price/100.0);
            pricsStr = String.valueOf(dObject);
        }else{
            pricsStr = String.valueOf(iPrice);
        }


        return pricsStr;
    }
}
