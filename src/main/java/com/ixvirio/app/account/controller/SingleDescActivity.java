/*
 * Explains the single pattern and submits it when the start button is tapped. The value submitted
 * is the selectPattern field, which is 0 and is never changed here. When single info is cached,
 * the pattern is submitted at once. Otherwise it is fetched first; if it is still empty
 * afterwards, the user is routed to the submit-info page. Each successful submit saves the
 * common-cache flag that SelectPatternActivity reads to skip this page on later visits. The title
 * bar's left button just finishes the activity.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.GetSingleInfoTask;
import com.ixvirio.app.account.model.SelectPatternTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.view.SelectPatternCallback;
import com.ixvirio.app.common.view.activity.LightBaseActivity;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.ViewUtils;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class SingleDescActivity extends LightBaseActivity {

    @Inject
    protected AccountRepository accountApi;

    private Button startButton;
    private TitleBarView titleBarView;

    /**
     * Runs both tasks and is destroyed in onDestroy.
     */
    private TaskHelper<Object> taskHelper;

    /**
     * Same value SelectPatternActivity sends for its single view.
     */
    private int selectPattern = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        setContentView(R.layout.account_activity_single_desc);
        startButton = findViewById(R.id.btn_start);
        titleBarView = findViewById(R.id.titleBar);
        startButton.setOnClickListener(onClickListener);

        titleBarView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is reported to VdsAgent before the activity finishes.
                VdsAgent.onClick(this, view);
                finish();
            }
        });
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskHelper.destroy();
    }

    /**
     * Unlike the version in SelectPatternActivity, it takes no pattern and reads the outer
     * selectPattern field.
     */
    private class GetSingleInfoCallback extends SimpleCallback<SingleInfo> {

        private HintDialog hintDialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            hintDialog = HintDialog.showWaiting(SingleDescActivity.this);
            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, SingleInfo singleInfo) {
            // Dismissed first, so it closes whatever the code. Codes other than SUCCESS and
            // EXCEPTION do nothing more.
            hintDialog.dismiss();
            switch (code) {
                case SUCCESS:
                    AccountManager.notifySingleInfoChange(singleInfo);
                    // Checked again after storing the fetched info: an empty result routes to the
                    // submit-info page and no pattern is sent.
                    if (AccountManager.isSingleInfoEmpty()) {
                        Router.Account.createOldAccountSubmitSingleInfoStation().start(SingleDescActivity.this);
                    } else {
                        taskHelper.execute(new SelectPatternTask(accountApi, selectPattern), new SelectPatternCallback(SingleDescActivity.this, selectPattern) {
                            @Override
                            public void onPostExecute(Object task, Code code, Exception e, Void data) {
                                // The base callback handles the result first. The flag is saved
                                // only on SUCCESS, so a failed submit keeps showing this page from
                                // SelectPatternActivity.
                                super.onPostExecute(task, code, e, data);
                                if (code == Code.SUCCESS) {
                                    CacheManager.getCommonCacheStore().save("key_boolean_has_show_single_desc_page", true);
                                }
                            }
                        });
                    }
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(SingleDescActivity.this, e);
                    break;
            }
        }
    }

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            if (view == startButton) {
                // Without cached single info the fetch runs first, and its callback does the
                // submit. Otherwise this branch submits directly with the same flag-saving
                // callback.
                if (AccountManager.isSingleInfoEmpty()) {
                    taskHelper.execute(new GetSingleInfoTask(accountApi), new GetSingleInfoCallback());
                } else {
                    taskHelper.execute(new SelectPatternTask(accountApi, selectPattern), new SelectPatternCallback(SingleDescActivity.this, selectPattern) {
                        @Override
                        public void onPostExecute(Object task, Code code, Exception e, Void data) {
                            super.onPostExecute(task, code, e, data);
                            if (code == Code.SUCCESS) {
                                CacheManager.getCommonCacheStore().save("key_boolean_has_show_single_desc_page", true);
                            }
                        }
                    });
                }
            }
        }
    };
}
