/*
 * Task callback for saving the chosen pattern, showing a waiting dialog while the task runs. On
 * success it opens the next screen with the back stack cleared, stores a page index in the user
 * cache and finishes the current activity. Exceptions are shown through ExceptionDialogUtils; any
 * other code only dismisses the dialog.
 */
package com.ixvirio.app.account.view;

import android.app.Activity;

import com.growingio.android.sdk.agent.VdsAgent;
import com.shizhefei.task.Code;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.Router;

public class SelectPatternCallback extends SimpleCallback<Void> {
    private final Activity activity;
    private HintDialog dialog;
    /**
     * A value of 0 leads to the single home screen; any other value branches on
     * AccountManager.isSingle().
     */
    private int selectPattern;

    public SelectPatternCallback(Activity activity, int selectPattern) {
        this.activity = activity;
        this.selectPattern = selectPattern;
    }

    @Override
    public void onPreExecute(Object task) {
        super.onPreExecute(task);
        dialog = HintDialog.showWaiting(activity);
        if (dialog instanceof android.app.Dialog) {
            VdsAgent.showDialog((android.app.Dialog) dialog);
        } else {
            dialog.show();
        }
    }

    @Override
    public void onPostExecute(Object task, Code code, Exception e, Void o) {
        dialog.dismiss();
        switch (code) {
            case SUCCESS:
                switch (selectPattern) {
                    case 0:
                        Router.Singleton.createSingleHomeStation().clearActivities().start(activity);
                        // The index saved under key_pattern_unknown_page_index is 2 only for the
                        // spouse search route and 0 for both home routes.
                        CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 0);
                        break;
                    default:
                        if (AccountManager.isSingle()) {
                            Router.Singleton.createSpouseSearchStation().clearActivities().start(activity);
                            CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 2);
                        } else {
                            Router.Home.createHomeStation().clearActivities().start(activity);
                            CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 0);
                        }
                }
                // Finishes only on success, after the next screen has been started; on an
                // exception the user stays on this screen.
                activity.finish();
                break;
            case EXCEPTION:
                ExceptionDialogUtils.show(activity, e);
                break;
        }
    }
}
