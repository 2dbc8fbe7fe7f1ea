/*
 * Shows a list of reward tasks fetched from the server. On creation it binds an empty TaskAdapter
 * to the list view and starts a request. The request callbacks toggle the progress view, parse the
 * tasks, write the response to a common file and refill the adapter.
 */
package com.ixvirio.app.classes.extentions.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorrotro.common.tools.FileTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.classes.extentions.reward.model.BaseTask;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.utils.JsonUtils;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardActivity extends TitleBarActivity {
    private ListView mListView;
    private TaskAdapter mTaskAdapter;
    private List<BaseTask> tasks;
    private ProgressView mProgressView;

    /**
     * Stores the new intent so later getIntent calls return it rather than the intent the activity
     * was first launched with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        backAnimType = 2;
    }

    public void initView() {
        mListView = findViewById(R.id.rewardListView);
        // The adapter starts with no data, so the list stays empty until the success callback of
        // getTaskList calls refresh.
        mTaskAdapter = new TaskAdapter(null, this);
        mListView.setAdapter(mTaskAdapter);
        mProgressView = findViewById(R.id.progressView);
        getTaskList();
    }

    @Override
    public int getContentLayout() {
        return R.layout.extention_reward_activity;
    }

    /**
     * Progress is shown in onStart and hidden in both onSuccess and onError, so the spinner is
     * taken down whether the request succeeds or fails.
     */
    private void getTaskList() {
        new HttpHelper(new HttpResponse(this) {
            @Override
            public void onStart() {
                mProgressView.setVisibility(View.VISIBLE);
                mProgressView.show();
                super.onStart();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                tasks =  JsonUtils.getTaskList(response);
                // Keeps the whole response in the common file named task_serializable as well as
                // showing it, handing the raw JSON and that file to DiskUtil.
                DiskUtil.encryptJsonToFile(response, FileTools.getCommonFile("task_serializable"));
                mTaskAdapter.refresh(tasks.toArray());
                mProgressView.hide();
                mProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onError(int httpStatusCode) {
                mProgressView.hide();
                mProgressView.setVisibility(View.GONE);
                super.onError(httpStatusCode);
            }
        }).getTaskList();
    }


}
