/*
 * Limits password input in an EditText to 20 characters, replacing any existing input filters.
 */
package com.ixvirio.app.account.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class PasswordFormatUtil {

    public static void setFormatter(EditText editText) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });
    }

}
