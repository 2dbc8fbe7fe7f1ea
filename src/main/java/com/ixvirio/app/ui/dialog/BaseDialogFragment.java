/*
 * Base for title-less dialog fragments that carry a title and a message in their argument bundle.
 * The static put helpers write these values, and onCreate reads them back into mTitle and
 * mMessage. show replaces any fragment already registered under the same tag. A
 * DialogClickListener can be attached for the positive and negative actions.
 */
package com.ixvirio.app.ui.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends AppCompatDialogFragment {

    private static final String EXTRA_DIALOG_TITLE_KEY = "extra_dialog_title_key";
    private static final String EXTRA_DIALOG_MESSAGE_KEY = "extra_dialog_message_key";

    protected String mTitle;
    protected String mMessage;

    /**
     * Reads only the message and returns null when no argument bundle was set.
     */
    protected String parseMessageParam() {
        final Bundle args = this.getArguments();
        return (null != args) ? args.getString(EXTRA_DIALOG_MESSAGE_KEY) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_dialog);
        parseArgs(getArguments());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            // Removing the old fragment in the same transaction that adds the new one leaves a
            // single dialog per tag.
            if (prev != null) {
                ft.remove(prev);
            }
            show(ft, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static void putTitleParam(Bundle args, String title) {
        args.putString(EXTRA_DIALOG_TITLE_KEY, title);
    }

    protected static void putMessageParam(Bundle args, String message) {
        args.putString(EXTRA_DIALOG_MESSAGE_KEY, message);
    }


    protected void parseArgs(Bundle args) {
        this.mTitle = args.getString(EXTRA_DIALOG_TITLE_KEY);
        this.mMessage = args.getString(EXTRA_DIALOG_MESSAGE_KEY);
    }

    protected DialogClickListener mDialogClickListener;

    public void setDialogClickListener(DialogClickListener listener) {
        this.mDialogClickListener = listener;
    }

    public interface DialogClickListener {

        void doPositiveClick(BaseDialogFragment dialogFragment);

        /**
         * The default does nothing, so implementers need only handle the positive action.
         */
        default void doNegativeClick(BaseDialogFragment dialogFragment) {
        }

    }
}
