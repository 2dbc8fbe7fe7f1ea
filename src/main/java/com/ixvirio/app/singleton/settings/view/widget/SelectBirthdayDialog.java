package com.ixvirio.app.singleton.settings.view.widget;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The birthday picker of the account screens under the calls of the single user's settings: it
 * starts at a time in seconds, shows the chosen day as yyyy-MM-dd, and tells its listener on OK.
 */
public class SelectBirthdayDialog extends com.ixvirio.app.account.controller.dialog.SelectBirthdayDialog {

    public interface OnSelectedBirthdayListener {
        void setBirthday();
    }

    public SelectBirthdayDialog(Context context) {
        super(context);
    }

    /** Starts the picker at this time, in seconds. */
    public void initDatePicker(long birthdayTs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthdayTs * 1000);
        initDatePicker(calendar);
    }

    public void setListener(final OnSelectedBirthdayListener listener) {
        setListener(listener == null ? null
                : (com.ixvirio.app.account.controller.dialog.SelectBirthdayDialog.OnSelectedBirthdayListener) dialog -> listener.setBirthday());
    }

    /** The chosen day as yyyy-MM-dd. */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(getCurrentbirthdayTs() * 1000));
    }
}
