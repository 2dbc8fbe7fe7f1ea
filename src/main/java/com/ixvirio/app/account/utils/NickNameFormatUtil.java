/*
 * Caps nickname input in an EditText at 12 characters, the value nameLength exposes.
 */
package com.ixvirio.app.account.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class NickNameFormatUtil {

    public static void setFormatter(EditText editText) {
        // setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(nameLength())
        });
    }

    public static int nameLength() {
        return 12;
    }
}
