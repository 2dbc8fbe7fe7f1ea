/*
 * EditText that groups a phone number as 3, 4 and the remaining digits, separated by spaces.
 * Typing adds a space at the fourth or ninth character, and deleting back to those lengths drops a
 * trailing space. A paste regroups the whole text through formatPhoneNumber.
 */
package com.ixvirio.app.utils.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 手机号EditText
 */

public class PhoneEditText extends EditText {
    private int lastLength = 0;

    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (lastLength < 0) {
            lastLength = 0;
        }

        int length = getText().length();
        String string = getText().toString();
        // Typing "1234" (length 4) becomes "123 4", and "123 45678" (length 9) becomes "123 4567
        // 8". Each setText re-enters this method at length 5 or 10, so it does not loop.
        if(lengthBefore < lengthAfter){
            if(length == 4){
                setText(String.format("%s %s", string.substring(0, 3), string.substring(3)));
                setSelection(getText().length());
            }
            if(length == 9){
                setText(String.format("%s %s", string.substring(0, 8), string.substring(8)));
                setSelection(getText().length());
            }
        }else{
            // Deleting from "123 4" leaves "123 " at length 4, which is trimmed to "123".
            if((length == 4 || length == 9) && text.toString().endsWith(" ")){
                setText(text.toString().trim());
                setSelection(getText().length());
            }
        }
    }

    /**
     * Strips all spaces and regroups: "13812345678" becomes "138 1234 5678" and "13812" becomes
     * "138 12". Text under four characters once spaces are removed is not rewritten.
     */
    private void formatPhoneNumber() {
        String string = getText().toString();
        string = string.replace(" ", "");
        int len = string.length();
        if (len >= 4 && len < 8) {
            setText(String.format("%s %s", string.substring(0, 3), string.substring(3)));
        }
        if (len >= 8) {
            setText(String.format("%s %s %s", string.substring(0, 3), string.substring(3, 7), string.substring(7)));
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean isParsePaste = false;
        // super inserts the clipboard text first; the result is then regrouped, the cursor moves
        // to the end, and true is returned whatever super returned.
        if (android.R.id.paste == id) {
            super.onTextContextMenuItem(id);
            formatPhoneNumber();
            setSelection(getText().toString().length());
            isParsePaste = true;
        } else {
            isParsePaste = super.onTextContextMenuItem(id);
        }
        return isParsePaste;
    }
}
