package com.ixvirio.app.account.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A mobile number as it is typed and shown: in groups of 3, 4 and 4 digits parted by spaces
 * ("138 1234 5678"), and read back as its 11 digits.
 */
public final class PhoneEditTextFormatUtil {
    private static final int PHONE_LENGTH = 11;

    private PhoneEditTextFormatUtil() {
    }

    /** The digits in groups of 3, 4 and 4, parted by spaces. */
    public static String formatPhoneText(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** Keeps the field's text in groups while it is typed, at most 11 digits. */
    public static void setFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > PHONE_LENGTH) {
                    digits = digits.substring(0, PHONE_LENGTH);
                }
                String formatted = formatPhoneText(digits);
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** The field's number without its spaces. */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().replace(" ", "");
    }

    /** Whether the field holds a whole number (11 digits). */
    public static boolean isFormatPhoneLength(EditText editText) {
        return getText(editText).length() == PHONE_LENGTH;
    }

    /** Whether the text is a mobile number: 11 digits beginning with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.replace(" ", "").matches("1\\d{10}");
    }
}
