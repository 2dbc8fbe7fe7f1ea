/*
 * Limits an EditText to mMax characters. When an edit would leave no room, it shows the stored
 * toast text and rejects the input. Otherwise it trims the incoming text so it fits, without
 * splitting a surrogate pair.
 */
package com.dorrotro.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorrotro.common.tools.TipsToastTools;

/**
 * 设置EditText可输入的最大字符数
 */
public class EditTextLengthFilter implements InputFilter {

    private  int mMax;

    private String toast;

    public void MyLengthFilter(int max,String s) {
        mMax = max;
        toast=s;
    }

    public EditTextLengthFilter(int max,String s) {
        mMax = max;
        toast=s;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        //替换后还能容纳的字符数
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            TipsToastTools.showToast(toast);
            return "";
        }
        // Example: with mMax 10, dest length 8, nothing replaced and 5 chars typed, keep is 2, so
        // only the first 2 typed chars are kept. Returning null accepts the input unchanged.
        if (keep >= end - start) {
            return null;
        }
        keep += start;
        //不截断代理对
        if (Character.isHighSurrogate(source.charAt(keep - 1)) && --keep == start) {
            return "";
        }
        return source.subSequence(start, keep);
    }

    public int getMax() {
        return mMax;
    }
}
