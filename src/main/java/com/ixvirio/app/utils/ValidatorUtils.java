/*
 * Checks passwords, emails, login IDs and phone numbers typed by the user. Each form check returns
 * a ValidationResult whose message is a localized string from the app instance, and the first rule
 * that fails decides the message. Email and login-ID input has every space removed before
 * checking. Inputs are used directly, so callers must not pass null.
 */
package com.ixvirio.app.utils;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorUtils {
    /**
     * success is true with a null message, or false with the error text to show.
     */
    public static class ValidationResult {
        public Boolean success;
        public String message;
        public ValidationResult(Boolean _success, String _message) {
            success = _success;
            message = _message;
        }
    }

    private static String getString(int resourceId) {
        return Ixvirio.getInstance().getString(resourceId);
    }

    public static ValidationResult validPassword(String password) {
        if (password.length() == 0) {
            return new ValidationResult(false, getString(R.string.login_item_password_dialog_hint));
        }

        // For example, "abc12" has 5 characters and gets the too-short message, while "abc123"
        // passes.
        if (password.length() < 6) {
            return new ValidationResult(false, getString(R.string.register_password_less_6));
        }

        return new ValidationResult(true, null);
    }

    public static ValidationResult validPassword(String password, String password2) {
        if (password.length() == 0) {
            return new ValidationResult(false, getString(R.string.login_item_password_dialog_hint));
        }

        if (password.length() < 6) {
            return new ValidationResult(false, getString(R.string.register_password_less_6));
        }

        // The second entry is checked only after the first passes. A mismatch is reported only
        // when both are non-empty.
        if (password2.length() == 0) {
            return new ValidationResult(false, getString(R.string.register_enter_password_again));
        }

        // Interning does not change the result, which is a plain content comparison.
        if (!password.intern().equals(password2.intern())) {
            return new ValidationResult(false, getString(R.string.register_password_not_match_last));
        }

        return new ValidationResult(true, null);
    }

    public static ValidationResult validEmail(String value) {
        value = value.replaceAll(" ", "");
        if (value.equals("")) { //邮箱为空
            return new ValidationResult(false, getString(R.string.register_enter_email));
        }
        String temp1 = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(temp1); //邮箱格式
        Matcher matcher1 = pattern.matcher(value);
        if (!matcher1.matches()) {
            return new ValidationResult(false, getString(R.string.register_enter_correct_email));
        }
        return new ValidationResult(true, null);
    }

    public static ValidationResult validEmailOrId(String value) {
        value = value.replaceAll(" ", "");
        if (value.equals("")) { //邮箱为空
            return new ValidationResult(false, getString(R.string.login_noinput_hint));
        }

        //判断是否为邮箱
        String temp1 = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(temp1); //邮箱格式
        Matcher matcher1 = pattern.matcher(value);
        if (!matcher1.find() && !isNumeric(value) && !isEnaiHao(value)) {
            return new ValidationResult(false, getString(R.string.login_input_error_hint));
        }
        return new ValidationResult(true, null);
    }

    /**
     * 判断手机号码是否符合格式
     */
    public static boolean validPhone(String phoneNum) {
        // Only the digit count is checked. Any 11 digits pass, and "1380013800" with 10 digits
        // fails.
        if (isNumeric(phoneNum) && phoneNum.length() == 11) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 验证输入的是不是数字
     */
    public static boolean isNumeric(String str) {
        // Scans from the last character to the first. An empty string returns true, and
        // Character.isDigit also accepts non-ASCII digits.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证爱耐号是否符合要求
     *
     * @param content 字符串
     * @return true or false
     */
    private static boolean isEnaiHao(String content) {
        // Expects a non-empty string, since charAt(0) throws on an empty one.
        char a = content.charAt(0);
        if (!((a >= 'a' && a <= 'z') || (a >= 'A' && a <= 'Z'))) {
            return false;
        }

        for (int i = 1; i < content.length(); i++) {
            char temp = content.charAt(i);
            // After the first letter only ASCII letters, digits, '_' and '-' are allowed. For
            // example, "a_b-1" passes and "a.b" fails.
            if (!((temp >= 'a' && temp <= 'z') || (temp >= 'A' && temp <= 'Z') || (temp >= '0' && temp <= '9') || temp == '_' || temp == '-')) {
                return false;
            }
        }
        return true;
    }
}
