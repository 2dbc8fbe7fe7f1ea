/*
 * Shows a user's red packet records in a list, with two header views above the items: a bound or
 * unbound account panel and a totals panel. onCreate builds the headers, shows the account name
 * cached in userConfigRepository, fills in the current user's name and avatar, wires the list
 * helper to its data source, and then starts InitTokenTask. When that task finishes, its callback
 * fetches the account info and refreshes the list. The bind and unbind actions first verify the
 * password when one exists, then chain InitTokenTask ahead of their own task. Their callbacks
 * write or remove the same cached key and redraw the header through updateAliInfo.
 */
package com.ixvirio.app.redpacket.controller;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCNormalHelper;
import com.shizhefei.mvc.OnRefreshStateChangeListener;
import com.shizhefei.mvc.data.Data2;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.tasks.LinkTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.redpacket.AccountUtils;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.redpacket.controller.dialog.VerifyPasswordDialog;
import com.ixvirio.app.redpacket.internal.di.components.DaggerRedPacketActivityComponent;
import com.ixvirio.app.redpacket.internal.di.components.RedPacketActivityComponent;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule;
import com.ixvirio.app.redpacket.model.task.ralnebex.BindGetUserInfoTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.GetAliUserInfoTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.InitTokenTask;
import com.ixvirio.app.redpacket.model.task.ralnebex.RedPacketInfoListDataSource;
import com.ixvirio.app.redpacket.model.task.ralnebex.UnBindAliAccountTask;
import com.ixvirio.app.redpacket.view.BaseRedPacketCallback;
import com.ixvirio.app.redpacket.view.LoadMoreHelper;
import com.ixvirio.app.redpacket.view.NoneLoadView;
import com.ixvirio.app.redpacket.view.adapter.RedPacketRecordAdapter;
import com.ixvirio.app.ui.component.view.recyclerview.RecyclerDividerLine;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.router.Router;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.List;

public class RedPacketRecordActivity extends LoveTitleBarActivity {

    /**
     * Header for the account panel; it is inflated without a parent and added to the adapter as
     * the first header.
     */
    private View                                                                      header;
    private UserConfigRepository                                                      userConfigRepository;
    private RecyclerView                                                              recyclerView;
    private RedPacketActivityComponent                                                redPacketActivityComponent;
    private TitleBarView                                                              titleBarView;
    private TextView                                                                  emptyView;
    private TaskHelper<Object>                                                        taskHelper;
    private RedPacketRecordAdapter                                                    dataAdapter;

    /**
     * Second header holding the receive count and total money; it is added after the account
     * header, so it appears below it.
     */
    private View                                                                      header2;
    /**
     * Drives list loading from RedPacketInfoListDataSource; each result pairs the record list
     * (value1) with a totals object (value2).
     */
    private MVCNormalHelper<Data2<List<RedPacketInfo>, RedPacketInfo>>                mvcHelper;

    /**
     * Opens the red packet help page in the common web view when the title, which carries a
     * question-mark drawable, is tapped.
     */
    private View.OnClickListener                                                      onClickTitleListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            Router.Common
                    .createWebViewStation()
                    .setUrl("https://statics.example/about/help_redpacket.html")
                    .setTitle(getString(R.string.redpacket_help_title))
                    .start(RedPacketRecordActivity.this);
        }
    };

    private Button                                                                    bindButton;
    private View                                                                      beforeBindLayout;
    private View                                                                      afterBindLayout;
    private ImageView                                                                 userIconImageView;
    private TextView                                                                  userNameTextView;
    private TextView                                                                  aliAccountTextView;
    private TextView                                                                  receiveNumberTextView;
    private TextView                                                                  totalMoneyTextView;


    /**
     * Right title button, visible only while an account is bound; it shows a menu whose single
     * entry unbinds the account.
     */
    private View.OnClickListener                                                      onClickMoreListener  = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            CommonDialog dialog = new CommonDialog(RedPacketRecordActivity.this);
            dialog.addButton(R.string.redpacketrecord_unbind, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The menu is dismissed before any password dialog opens, so only one dialog
                    // is on screen.
                    dialog.dismiss();
                    // With a password set, unbinding waits for a successful verification; a failed
                    // or cancelled check leaves the binding unchanged. With no password set, the
                    // task runs at once.
                    if (AccountUtils.passwordExist(RedPacketRecordActivity.this)) {
                        UseCase verifyUseCase = redPacketActivityComponent.verifyPassordUseCase();
                        VerifyPasswordDialog verifyPasswordDialog = new VerifyPasswordDialog(RedPacketRecordActivity.this, verifyUseCase);
                        verifyPasswordDialog.setVerifyListener(new VerifyPasswordDialog.VerifyListener() {
                            @Override
                            public void onVerifyFinished(boolean success) {
                                if (success) {
                                    // The token task is chained ahead of the unbind task, so one
                                    // callback covers both steps.
                                    taskHelper.execute(Tasks
                                            .concatWith(new InitTokenTask(userConfigRepository),
                                                    new UnBindAliAccountTask()), new UnBindAliAccountCallBack());
                                }
                            }
                        });
                        verifyPasswordDialog.show();
                    } else {
                        taskHelper.execute(Tasks
                                .concatWith(new InitTokenTask(userConfigRepository),
                                        new UnBindAliAccountTask()), new UnBindAliAccountCallBack());
                    }
                }
            });
            dialog.show();
        }
    };

    private View.OnClickListener                                                      onClickLeftListener  = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    /**
     * Handles only the bind button; the view check ignores any other view this listener might be
     * attached to.
     */
    private View.OnClickListener                                                      onClickListener      = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (view == bindButton) {
                if (AccountUtils.passwordExist(RedPacketRecordActivity.this)) {
                    UseCase verifyUseCase = redPacketActivityComponent.verifyPassordUseCase();
                    VerifyPasswordDialog verifyPasswordDialog = new VerifyPasswordDialog(RedPacketRecordActivity.this, verifyUseCase);
                    verifyPasswordDialog.setVerifyListener(new VerifyPasswordDialog.VerifyListener() {
                        @Override
                        public void onVerifyFinished(boolean success) {
                            if (success) {
                                // Runs the token task and then BindGetUserInfoTask as one chain;
                                // the String result reaching BindCallBack is the bound account
                                // name.
                                LinkTask<String> linkTask = Tasks
                                        .concatWith(new InitTokenTask(userConfigRepository),
                                                new BindGetUserInfoTask(RedPacketRecordActivity.this));
                                taskHelper.execute(linkTask, new BindCallBack());
                            }
                        }
                    });
                    verifyPasswordDialog.show();
                } else {
                    LinkTask<String> linkTask = Tasks
                            .concatWith(new InitTokenTask(userConfigRepository), new BindGetUserInfoTask(RedPacketRecordActivity.this));
                    taskHelper.execute(linkTask, new BindCallBack());
                }
            }
        }
    };

    private OnRefreshStateChangeListener<Data2<List<RedPacketInfo>, RedPacketInfo>>  onStateChangeListener;

    {
        // Set up in an instance initializer, so the listener exists before onCreate registers it
        // with mvcHelper. Only the end of a refresh matters: the empty view is re-evaluated once
        // the new data is in the adapter.
        onStateChangeListener = new OnRefreshStateChangeListener<Data2<List<RedPacketInfo>, RedPacketInfo>>() {
            @Override
            public void onStartRefresh(IDataAdapter<Data2<List<RedPacketInfo>, RedPacketInfo>> adapter) {

            }

            @Override
            public void onEndRefresh(IDataAdapter<Data2<List<RedPacketInfo>, RedPacketInfo>> adapter, Data2<List<RedPacketInfo>, RedPacketInfo> result) {
                updateEmptyLayout();
            }
        };

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_redpacketrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the base activity before the views are set up, so the caller's back label can
        // replace the default one.
        String backText = baseStation.getLeftButtonText();
        recyclerView = findViewById(R.id.redpacketrecord_aliAccount_recyclerView);
        titleBarView = findViewById(R.id.redpacketrecord_titleBar);
        emptyView = findViewById(R.id.redpacketrecord_empty_view);


        header = this.getLayoutInflater().inflate(R.layout.layout_redpacketrecord_header, null);
        beforeBindLayout = header.findViewById(R.id.redpacketrecord_beforeBind_layout);
        afterBindLayout = header.findViewById(R.id.redpacketrecord_afterBind_layout);
        userIconImageView = header.findViewById(R.id.redpacketrecord_userIcon_imageView);
        userNameTextView = header.findViewById(R.id.redpacketrecord_userName_textView);
        aliAccountTextView = header.findViewById(R.id.redpacketrecord_aliAccount_textView);
        bindButton = header.findViewById(R.id.redpacketrecord_bind_button);

        header2 = this.getLayoutInflater().inflate(R.layout.layout_redpacketrecord_header2, null);
        receiveNumberTextView = header2.findViewById(R.id.redpacketrecord_receiveNumber_textView);
        totalMoneyTextView = header2.findViewById(R.id.redpacketrecord_money_textView);

        // The empty view starts hidden; updateEmptyLayout decides later whether to show it.
        emptyView.setVisibility(View.GONE);

        titleBarView.getTitleTextView()
                .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.redpacket_wenhao, 0);
        titleBarView.getTitleTextView().setCompoundDrawablePadding(ScreenUtils.dip2px(this, 7));

        // An empty backText falls back to the default back string, so the left button always has a
        // label.
        if (!TextUtils.isEmpty(backText)) {
            titleBarView.setLeft(ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back), backText);
        } else {
            titleBarView.setLeft(R.drawable.title_bar_icon_back, R.string.back);
        }
        // The right "more" button is configured but hidden here; updateAliInfo shows it only when
        // an account name is known.
        titleBarView.setRight(0, R.string.redpacketrecord_more);
        titleBarView.setRightButtonVisible(View.GONE);
        titleBarView.setTitleClickListener(onClickTitleListener);
        titleBarView.setRightButtonClickListener(onClickMoreListener);
        titleBarView.setLeftButtonClickListener(onClickLeftListener);
        bindButton.setOnClickListener(onClickListener);
        userConfigRepository = getComponent().userConfigRepository();
        // Shows the cached account name at once, before any network call. This call comes before
        // dataAdapter is created, which is why updateEmptyLayout checks dataAdapter for null.
        String aliUserInfo = userConfigRepository.getString("redpacket_aplipay_user_info", "");
        updateAliInfo(aliUserInfo);

        // Created before the click handlers can run; they all submit their work through this
        // helper.
        taskHelper = new TaskHelper<>();

        User user = getComponent().userRepository().syncUser();
        // The nickname is preferred; when it is empty the user name is shown instead.
        if (!TextUtils.isEmpty(user.getNickname())) {
            userNameTextView.setText(user.getNickname());
        } else {
            userNameTextView.setText("" + user.getUserName());
        }
        ImageDisplayUtils.showImage(userIconImageView, user.getAvatar(), null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int color = ContextCompat.getColor(this, R.color.redpacket_diver);
        recyclerView.addItemDecoration(new RecyclerDividerLine(RecyclerDividerLine.VERTICAL, color, 1));

        dataAdapter = new RedPacketRecordAdapter();
        mvcHelper = new MVCNormalHelper<>(recyclerView, new NoneLoadView(this), new LoadMoreHelper());
        mvcHelper.setDataSource(new RedPacketInfoListDataSource());
        // Wraps the record adapter so each load also updates the totals header before the rows are
        // passed on.
        mvcHelper.setAdapter2(dataAdapter, new IDataAdapter<Data2<List<RedPacketInfo>, RedPacketInfo>>() {

            @Override
            public void notifyDataChanged(Data2<List<RedPacketInfo>, RedPacketInfo> data, boolean isRefresh) {
                RedPacketInfo redPacketInfo = data.getValue2();
                // A null totals object leaves the previously shown count and money untouched,
                // while the list rows still update.
                if (redPacketInfo != null) {
                    receiveNumberTextView.setText(String.valueOf(redPacketInfo.totalCount));
                    totalMoneyTextView.setText(redPacketInfo.totalMoney);
                }
                // isRefresh is passed through so the record adapter can tell a replacement load
                // from an appended page.
                dataAdapter.notifyDataChanged(data.getValue1(), isRefresh);
            }

            @Override
            public boolean isEmpty() {
                return dataAdapter.isEmpty();
            }
        });
        // Header order matters: the account panel is added first and the totals panel second.
        dataAdapter.addHeader(header);

        dataAdapter.addHeader(header2);
        mvcHelper.setOnStateChangeListener(onStateChangeListener);
        // Starts the load sequence. Its callback fetches the account info and refreshes the list,
        // so the list is not loaded before the token task ends.
        taskHelper.execute(new InitTokenTask(userConfigRepository), new InitTokenCallback());
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component that the bind and unbind handlers use to get the
        // password-verification use case. It must exist before either button can be tapped.
        redPacketActivityComponent = DaggerRedPacketActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .redPacketActivityModule(new RedPacketActivityModule())
                .build();
        redPacketActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two helpers created in onCreate.
        taskHelper.destroy();
        mvcHelper.destory();
    }

    /**
     * An empty or null name means no account is bound: the bind panel shows and the "more" button
     * hides. Otherwise the bound panel shows the name and unbinding becomes available.
     */
    private void updateAliInfo(String userName) {
        if (TextUtils.isEmpty(userName)) {
            beforeBindLayout.setVisibility(View.VISIBLE);
            afterBindLayout.setVisibility(View.GONE);
            titleBarView.setRightButtonVisible(View.GONE);
        } else {
            beforeBindLayout.setVisibility(View.GONE);
            afterBindLayout.setVisibility(View.VISIBLE);
            aliAccountTextView.setText(userName);
            titleBarView.setRightButtonVisible(View.VISIBLE);
        }
        // Switching panels changes the header's height, so the empty view's size is recomputed.
        updateEmptyLayout();
    }

    private void updateEmptyLayout() {
        // Posted so the size reads happen after a layout pass, when the measured heights are set.
        emptyView.post(new Runnable() {
            @Override
            public void run() {
                // A null adapter counts as empty, which covers the first call from onCreate before
                // dataAdapter is assigned.
                if (dataAdapter == null || dataAdapter.isEmpty()) {
                    // let the empty view fill the list area below the header
                    ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                    // For example, a list area 1200 px tall with an account header 400 px tall
                    // gives an empty view 800 px tall.
                    layoutParams.height = recyclerView.getMeasuredHeight() - header.getMeasuredHeight();
                    emptyView.setLayoutParams(layoutParams);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs after the token task, whatever its result code, and starts both the account info fetch
     * and the first list refresh.
     */
    private class InitTokenCallback extends BaseRedPacketCallback<Void> {

        @Override
        public void onPostExecute(Object param, Code code, Exception error, Void result) {
            super.onPostExecute(param, code, error, result);
            taskHelper.execute(new GetAliUserInfoTask(), new AliUserInfoCallBack());
            mvcHelper.refresh();
        }
    }

    private class AliUserInfoCallBack extends BaseRedPacketCallback<String> {
        @Override
        public void onPostExecute(Object param, Code code, Exception error, String result) {
            super.onPostExecute(param, code, error, result);
            // Only a successful fetch updates the cache and the header; on any other code the
            // cached name shown in onCreate stays.
            switch (code) {
                case SUCCESS:
                    userConfigRepository.setString("redpacket_aplipay_user_info", result);
                    updateAliInfo(result);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Covers the bind chain: a waiting dialog is shown before it starts and dismissed when it
     * ends.
     */
    private class BindCallBack extends BaseRedPacketCallback<String> {

        private HintDialog dialog;

        @Override
        public void onPreExecute(Object param) {
            super.onPreExecute(param);
            // Stored in the field so that onPostExecute can dismiss this same dialog.
            dialog = HintDialog.showWaiting(RedPacketRecordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object param, Code code, Exception error, String result) {
            super.onPostExecute(param, code, error, result);
            // The waiting dialog is dismissed first, for every result code, before the result is
            // handled.
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // Saves the returned name under the same key read in onCreate, so the next
                    // visit shows it without waiting for a fetch.
                    userConfigRepository.setString("redpacket_aplipay_user_info", result);
                    updateAliInfo(result);
                    // This local confirm dialog shadows the waiting-dialog field; the button below
                    // dismisses this confirm dialog.
                    final ConfirmDialog dialog = new ConfirmDialog(RedPacketRecordActivity.this);
                    dialog.setTitle(R.string.redpacketrecord_bind_success_title);
                    dialog.setMessage(R.string.redpacketrecord_bind_success_message);
                    dialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
                    dialog.setRightButton(R.string.redpacketrecord_bind_success_button, new TipDialog.OnTipDialogClickListener() {

                        @Override
                        public void onClick(TipDialog owner, View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case EXCEPTION:
                    // The error hint stays for 1000 ms. Codes other than SUCCESS and EXCEPTION
                    // only close the waiting dialog.
                    HintDialog.showError(RedPacketRecordActivity.this, R.string.redpacketrecord_bind_fail, 1000L);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Covers the unbind chain, using the same waiting-dialog pattern as BindCallBack.
     */
    private class UnBindAliAccountCallBack extends BaseRedPacketCallback<Void> {

        private HintDialog dialog;

        @Override
        public void onPreExecute(Object param) {
            super.onPreExecute(param);
            dialog = HintDialog.showWaiting(RedPacketRecordActivity.this);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object param, Code code, Exception error, Void result) {
            super.onPostExecute(param, code, error, result);
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // The cached name is removed so that later visits open in the unbound state.
                    userConfigRepository.remove("redpacket_aplipay_user_info");
                    HintDialog.showOk(RedPacketRecordActivity.this, R.string.redpacketrecord_unbind_success, 1000L);
                    // Passing null sends updateAliInfo down its empty branch, which shows the bind
                    // panel and hides the "more" button.
                    updateAliInfo(null);
                    break;
                case EXCEPTION:
                    HintDialog.showError(RedPacketRecordActivity.this, R.string.redpacketrecord_unbind_fail, 1000L);
                    break;
                default:
                    break;
            }
        }
    }

}
