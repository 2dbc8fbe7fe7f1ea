/*
 * Shows a bottom-anchored list of red-packet entries, loaded through the injected list use case,
 * and opens a red packet when its row is tapped. A tap chains a token-setup task and an info-fetch
 * task; the callback then routes by result. An already received packet opens the detail screen.
 * Status 0 opens the receive dialog, any other status shows an out-of-time dialog, and an
 * exception shows an error or end-of-event hint. The Dagger component built in initializeInjector
 * injects useCase, which onCreate needs for the list data source, and later supplies the
 * password-verifying use case. A result for request 1000 marks the matching entry as status 1 in
 * place.
 */
package com.ixvirio.app.redpacket.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shizhefei.mvc.MVCNormalHelper;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.tasks.LinkTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.RedPacketUtil;
import com.ixvirio.app.redpacket.controller.dialog.RedPacketDialog;
import com.ixvirio.app.redpacket.internal.di.components.DaggerRedPacketActivityComponent;
import com.ixvirio.app.redpacket.internal.di.components.RedPacketActivityComponent;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule;
import com.ixvirio.app.redpacket.model.entry.RedPacketModel;
import com.ixvirio.app.redpacket.model.task.redpacket.RedPacketEntryListDataSource;
import com.ixvirio.app.redpacket.model.task.ralnebex.GetRedPacketInfoTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.InitTokenTask;
import com.ixvirio.app.redpacket.view.BaseRedPacketCallback;
import com.ixvirio.app.redpacket.view.LoadMoreHelper;
import com.ixvirio.app.redpacket.view.NoneLoadView;
import com.ixvirio.app.redpacket.view.RedpacketRecyclerViewHandler;
import com.ixvirio.app.redpacket.view.adapter.RedPacketAdapter;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.router.Router;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class RedPacketActivity extends LightTitleBarActivity {

    /**
     * Passed to RedPacketEntryListDataSource in onCreate, so injection must have set it before
     * that point.
     */
    @Inject
    @Named("red_packet_list")
    protected UseCase useCase;

    /**
     * Drives list loading into the adapter; released in onDestroy.
     */
    private MVCNormalHelper<List<RedPacketModel>> mvcHelper;
    /**
     * Runs the per-tap info task; released in onDestroy.
     */
    private TaskHelper<Object> taskHelper;
    private RedPacketAdapter dataAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept after injection so the tap callback can later ask it for the verify-password use case.
     */
    private RedPacketActivityComponent redPacketActivityComponent;

    private View.OnClickListener onClickRecordListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Right title-bar button: opens the red-packet record screen.
            Router.RedPacket.createRedPacketRecordActivityStation().start(RedPacketActivity.this);
        }
    };

    private RedPacketAdapter.OnClickRedPacketListener onClickRedPacketListener = new RedPacketAdapter.OnClickRedPacketListener() {
        @Override
        public void onClick(RecyclerView.ViewHolder holder, RedPacketModel redPacketModel) {
            // The token task reads from the user config repository, so the info fetch runs with
            // the current user's setup.
            UserConfigRepository userConfigRepository = getComponent().userConfigRepository();
            // concatWith runs InitTokenTask first and only then GetRedPacketInfoTask for the
            // tapped id; the chain yields a RedPacketInfo.
            LinkTask<RedPacketInfo> getRedPacketInfoTask = Tasks.concatWith(new InitTokenTask(userConfigRepository), new GetRedPacketInfoTask(redPacketModel.getRedPacketId()));
            // A fresh callback per tap carries the tapped model, so the exception branch can read
            // its status and owner name.
            taskHelper.execute(getRedPacketInfoTask, new RedPacketInfoCallBack(redPacketModel));
        }
    };

    private class RedPacketInfoCallBack extends BaseRedPacketCallback<RedPacketInfo> {

        private final RedPacketModel redPacketModel;
        /**
         * Set in onPreExecute and dismissed in onPostExecute, so the two calls rely on running in
         * that order.
         */
        public HintDialog dialog;

        public RedPacketInfoCallBack(RedPacketModel redPacketModel) {
            this.redPacketModel = redPacketModel;
        }

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(RedPacketActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, com.shizhefei.task.Code code, Exception exception, RedPacketInfo redPacketInfo) {
            super.onPostExecute(task, code, exception, redPacketInfo);
            // Dismissed before the switch, so the waiting dialog closes for every code; codes
            // other than SUCCESS and EXCEPTION do nothing more.
            dialog.dismiss();
            switch (code) {
                case SUCCESS: {
                    // A received packet goes straight to the detail screen with the fetched info.
                    if (RedPacketUtil.isReceived(redPacketInfo)) {//已经领取
                        Router.RedPacket.createRedPacketDetailStation().setRedPacketInfo(redPacketInfo).start(RedPacketActivity.this);
                    } else if (redPacketInfo.status == 0) {//未领取 && 领取中
                        // Status 0 gets the full dialog, which is given the verify-password use
                        // case from the component.
                        UseCase useCase = redPacketActivityComponent.verifyPassordUseCase();
                        RedPacketDialog redPacketDialog = new RedPacketDialog(RedPacketActivity.this, redPacketInfo, useCase);
                        redPacketDialog.show();
                    } else if (redPacketInfo.status == -1) {
                        String errorHint = RedPacketActivity.this.getString(R.string.redpacket_receive_error_out_time);
                        RedPacketDialog redPacketDialog = new RedPacketDialog(RedPacketActivity.this, redPacketInfo.logoURL, redPacketInfo.ownerName, errorHint);
                        redPacketDialog.show();
                    } else {
                        String errorHint = RedPacketActivity.this.getString(R.string.redpacket_receive_error_out_time);
                        RedPacketDialog redPacketDialog = new RedPacketDialog(RedPacketActivity.this, redPacketInfo.logoURL, redPacketInfo.ownerName, errorHint);
                        redPacketDialog.show();
                    }
                }
                break;
                case EXCEPTION: {
                    // A network failure only flashes the network error hint for 1000 ms.
                    if (RedPacketUtil.isRedPacketNetworkError(exception)) {
                        HintDialog.showError(RedPacketActivity.this, R.string.network_error, 1000L);
                    } else if (redPacketModel.getStatus() == 1) {
                        String errorHint = RedPacketActivity.this.getString(R.string.redpacket_receive_event_end);
                        RedPacketDialog redPacketDialog = new RedPacketDialog(RedPacketActivity.this, null, redPacketModel.getOwnerName(), errorHint);
                        redPacketDialog.show();
                    } else {
                        // All remaining errors go to the shared handler, with no logo and the
                        // owner name from the list model.
                        RedPacketUtil.dealWithRedPacketError(RedPacketActivity.this, null, redPacketModel.getOwnerName(), exception);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_redpacket;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        RecyclerView redPacket_recyclerView = findViewById(R.id.redpacket_recyclerView);
        // Reverse layout with stack-from-end puts item 0 at the bottom and anchors the list there.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        redPacket_recyclerView.setLayoutManager(linearLayoutManager);
        AppSettingsRepository repository = getComponent().appSettingsRepository();
        dataAdapter = new RedPacketAdapter(this, repository, onClickRedPacketListener) {
            @Override
            public void notifyDataChanged(List<RedPacketModel> redPacketModellist, boolean isRefresh) {
                // The last visible position is read before the data changes, so the view can
                // return to it. Example: row 7 visible, load adds items, scroll back to 7; with no
                // visible item the -1 is clamped to 0.
                int posotion = linearLayoutManager.findLastVisibleItemPosition();
                if (posotion < 0) {
                    posotion = 0;
                }
                super.notifyDataChanged(redPacketModellist, isRefresh);
                linearLayoutManager.scrollToPosition(posotion);
            }
        };
        mvcHelper = new MVCNormalHelper<>(redPacket_recyclerView, new NoneLoadView(this), new LoadMoreHelper(false));
        // The data source must be set before refresh() on the next lines, since refresh loads
        // through it.
        mvcHelper.setDataSource(new RedPacketEntryListDataSource(useCase));
        mvcHelper.setAdapter(dataAdapter, new RedpacketRecyclerViewHandler());
        mvcHelper.refresh();
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component from the application component plus the activity and red-packet
        // modules; inject then fills useCase and the inherited fields.
        redPacketActivityComponent = DaggerRedPacketActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .redPacketActivityModule(new RedPacketActivityModule())
                .build();
        redPacketActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        String from = getIntent().getStringExtra("from");
        // Only these three "from" values get the back icon; a missing or other value keeps the
        // base title bar's left side.
        if ("main".equals(from) || "push".equals(from) || "notification".equals(from)) {
            mTitleBar.setLeft(R.drawable.title_bar_icon_back, R.string.back);
        }
        mTitleBar.setRightButtonClickListener(onClickRecordListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released here so list loading and the info task are torn down with the
        // screen.
        mvcHelper.destory();
        taskHelper.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled; other results fall through to the base
        // class only.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String redpacketId = data.getStringExtra("result_string_redpacket_id");
            // A null or empty id is ignored.
            if (!TextUtils.isEmpty(redpacketId)) {
                List<RedPacketModel> redPacketModels = dataAdapter.getData();
                // Linear scan; the first entry with the same id is set to status 1 and only its
                // row is refreshed, then the method returns. No match leaves the list unchanged.
                for (int i = 0; i < redPacketModels.size(); i++) {
                    RedPacketModel redPacketModel = redPacketModels.get(i);
                    String id = redPacketModel.getRedPacketId();
                    if (redpacketId.equals(id)) {
                        redPacketModel.setStatus(1);
                        dataAdapter.notifyItemChangedHF(i);
                        return;
                    }
                }
            }
        }
    }

}
