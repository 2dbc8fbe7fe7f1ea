/*
 * Shows the task center: a banner carousel, a new-task list and a daily-task list, all refetched
 * from the repository each time the screen resumes. Fetched items go into the activity's own
 * lists, which the adapters display and which the click handlers read by position. Tapping a task
 * routes through its jump URL, except task id 7, which asks the sign presenter for sign-in info.
 * The presenter answers through the inner sign view, which opens the sign-in dialog, claims the
 * reward and then shows the success dialog. onCreate attaches that view before the first request,
 * and initView builds the adapters before onResume triggers initData.
 */
package com.ixvirio.app.social.view.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.TimeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.presenter.WCSignPresenter;
import com.ixvirio.app.social.repository.SocialMyHomePageRepository;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;
import com.ixvirio.app.social.repository.entity.BannerListEntity;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;
import com.ixvirio.app.social.repository.entity.TaskListEntity;
import com.ixvirio.app.social.view.MySignView;
import com.ixvirio.app.social.view.dialog.SignInDialog;
import com.ixvirio.app.social.view.dialog.SignInSuccessGoDialog;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description :我的任务中心页面
 */
public class MyTaskCenterActivity extends LoveTitleBarActivity {

    private TopBarLayout tl_topbar;
    private Banner banner;
    private ViewFlipper vf;

    private RecyclerView rv_new_task;
    private RecyclerView rv_day_task;

    /**
     * Created in the constructor, so it already exists when onCreate attaches the view and makes
     * the first request.
     */
    private WCSignPresenter wcSignPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.social_activity_my_task_center;
    }

    /**
     * Kept between presenter callbacks: a dialog is only rebuilt when its field is null or it is
     * not showing, so repeated results never stack two dialogs.
     */
    private SignInDialog signInDialog;
    private SignInSuccessGoDialog signInSuccessGoDialog;


    public MyTaskCenterActivity() {
        wcSignPresenter = new WCSignPresenter();
    }


    /**
     * Backs the banner adapter; it is cleared and refilled only when a non-empty banner list
     * arrives.
     */
    private List<BannerListEntity.BannersBean> mBannersBeanList = new ArrayList<>();

    /**
     * Passed to the adapters in initView and refilled in place by initData; the click handlers
     * index these lists by adapter position, so their order must match what is displayed.
     */
    private List<TaskListEntity.NewListBean> mNewTaskList = new ArrayList<>();
    private List<TaskListEntity.DailyListBean> mDayTaskList = new ArrayList<>();

    private BaseRecyclerAdapter<TaskListEntity.NewListBean> rv_new_task_adapter;
    private BaseRecyclerAdapter<TaskListEntity.DailyListBean> rv_day_task_adapter;

    private SocialMyHomePageRepository repository = new SocialMyHomePageRepository(
            new SocialMyHomePageRemoteDataSource(
                    new SocialMyHomePageApi()
            )
    );


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view must be attached before the request below, or its result would have no
        // receiver.
        wcSignPresenter.setView(new SimpleMySignView());

        initView();
        // false lets the sign-in dialog pop up automatically only once per day, according to the
        // stored date check in SimpleMySignView.
        wcSignPresenter.get_V1_Daily_GetSignTaskInfo(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes task status and banners when the user comes back
        // from a screen opened by a task or banner tap.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the sign view, then dismisses any dialog still showing so no window outlives
        // the activity.
        wcSignPresenter.setView(null);
        if (null != signInDialog && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
        if (null != signInSuccessGoDialog && signInSuccessGoDialog.isShowing()) {
            signInSuccessGoDialog.dismiss();
        }
    }

    private void initView() {
        tl_topbar = findViewById(R.id.tl_topbar);
        // 轮播卡片
        banner = findViewById(R.id.banner);
        // 跑马灯
        vf = findViewById(R.id.vf);

        tl_topbar.setTitle("任务中心").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // One divider decoration, drawn from the 1dp line shape, is shared by both task lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        {
            int drawableId = R.drawable.social_shape_line_1dp_ececeb;
            Drawable drawable = ContextCompat.getDrawable(this, drawableId);
            dividerItemDecoration.setDrawable(drawable);
        }

        {
            rv_new_task = findViewById(R.id.rv_new_task);
            rv_day_task = findViewById(R.id.rv_day_task);


            // Nested scrolling is switched off for both lists.
            rv_new_task.setNestedScrollingEnabled(false);
            rv_new_task.setLayoutManager(new LinearLayoutManager(this));
            rv_new_task.addItemDecoration(dividerItemDecoration);

            rv_new_task_adapter = new BaseRecyclerAdapter<TaskListEntity.NewListBean>(this,
                    mNewTaskList,
                    R.layout.social_activity_my_task_center_item) {
                @Override
                public void convert(@NonNull BaseRecyclerHolder holder, @NonNull TaskListEntity.NewListBean data, int position, boolean isScrolling) {
                    holder.setText(R.id.tv_title, data.getTitle());
                    holder.setText(R.id.tv_tips, data.getDesc());

                    TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                    // Status 1 means done: the red-packet icon is hidden and grey "已完成" text is
                    // shown. Any other status, e.g. 0, keeps the icon and shows the reward text in
                    // red.
                    holder.getView(R.id.iv_redpacket).setVisibility(data.getStatus() == 1 ? View.GONE : View.VISIBLE);
                    if (data.getStatus() == 1) {
                        holder.setText(R.id.tv_content, "已完成");
                        tv_content.setTextColor(Color.rgb(0x88, 0x88, 0x88));
                    } else {
                        holder.setText(R.id.tv_content, data.getReward());
                        tv_content.setTextColor(Color.rgb(0xf9, 0x50, 0x51));
                    }

                }
            };
            rv_new_task_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull RecyclerView parent, @NonNull View itemView, int position) {
                    // position maps straight into mNewTaskList, which stays valid because the
                    // adapter shows that same list.
                    TaskListEntity.NewListBean newListBean = mNewTaskList.get(position);
                    clickToJumpWithItemId(newListBean.getTid(), newListBean.getJump_url());
                }
            });
            rv_new_task.setAdapter(rv_new_task_adapter);

        }


        {

            rv_day_task.setNestedScrollingEnabled(false);
            rv_day_task.setLayoutManager(new LinearLayoutManager(this));
            rv_day_task.addItemDecoration(dividerItemDecoration);


            // Binds daily tasks with exactly the same status rules as the new-task list.
            rv_day_task_adapter = new BaseRecyclerAdapter<TaskListEntity.DailyListBean>(this,
                    mDayTaskList,
                    R.layout.social_activity_my_task_center_item) {
                @Override
                public void convert(@NonNull BaseRecyclerHolder holder, @NonNull TaskListEntity.DailyListBean data, int position, boolean isScrolling) {

                    holder.setText(R.id.tv_title, data.getTitle());
                    holder.setText(R.id.tv_tips, data.getDesc());

                    TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                    // Same rule as the new-task rows: status 1 hides the icon and greys the text,
                    // and any other value shows the reward in red.
                    holder.getView(R.id.iv_redpacket).setVisibility(data.getStatus() == 1 ? View.GONE : View.VISIBLE);
                    if (data.getStatus() == 1) {
                        holder.setText(R.id.tv_content, "已完成");
                        tv_content.setTextColor(Color.rgb(0x88, 0x88, 0x88));
                    } else {
                        holder.setText(R.id.tv_content, data.getReward());
                        tv_content.setTextColor(Color.rgb(0xf9, 0x50, 0x51));
                    }

                }
            };

            rv_day_task_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull RecyclerView parent, @NonNull View itemView, int position) {
                    TaskListEntity.DailyListBean dailyListBean = mDayTaskList.get(position);
                    clickToJumpWithItemId(dailyListBean.getTid(), dailyListBean.getJump_url());
                }
            });

            rv_day_task.setAdapter(rv_day_task_adapter);
        }

    }

    /**
     * Task id 7 goes to the sign presenter. Every other id is routed by its jump URL, and any
     * exception from building or starting the route is printed and swallowed, so the tap simply
     * does nothing.
     */
    private void clickToJumpWithItemId(int tid, String jump_url) {
        // 任务 7 是签到，弹出签到弹窗；其余按跳转地址路由
        if (tid != 7) {
            try {
                Router.createStationWithUri(jump_url).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // true forces the sign-in dialog to open even if it was already shown automatically today.
        wcSignPresenter.get_V1_Daily_GetSignTaskInfo(true);
    }

    private void initData() {

        // A null response leaves the previous lists untouched. A non-null one clears both lists
        // before refilling them, so repeated resumes never duplicate rows.
        repository.obtainTaskList(new DefaultSubscriber<TaskListEntity>() {
            @Override
            public void onNext(TaskListEntity baseResponse) {
                super.onNext(baseResponse);


                if (null != baseResponse) {
                    mNewTaskList.clear();
                    mDayTaskList.clear();

                    // The new-task header and list are hidden when the list is null or empty. The
                    // daily section has no such check and stays visible even when empty.
                    if (null != baseResponse.getNew_list()
                            && baseResponse.getNew_list().size() != 0) {
                        findViewById(R.id.tv_new_task).setVisibility(View.VISIBLE);
                        rv_new_task.setVisibility(View.VISIBLE);
                        mNewTaskList.addAll(baseResponse.getNew_list());
                    } else {
                        findViewById(R.id.tv_new_task).setVisibility(View.GONE);
                        rv_new_task.setVisibility(View.GONE);
                    }


                    if (null != baseResponse.getDaily_list()) {
                        mDayTaskList.addAll(baseResponse.getDaily_list());
                    }

                    // Both adapters are notified after both lists have been rebuilt, including
                    // when the new-task list is left empty.
                    rv_day_task_adapter.notifyDataSetChanged();
                    rv_new_task_adapter.notifyDataSetChanged();
                }
            }
        });

        // Banners are replaced only for a non-empty list. An empty or null response leaves the
        // banner as it was, which before any success is its layout state.
        repository.obtainBannerList(new DefaultSubscriber<BannerListEntity>() {
            @Override
            public void onNext(BannerListEntity baseResponse) {
                super.onNext(baseResponse);

                if (null != baseResponse
                        && null != baseResponse.getBanners()
                        && baseResponse.getBanners().size() > 0) {
                    mBannersBeanList.clear();
                    mBannersBeanList.addAll(baseResponse.getBanners());

                    updateBanner();
                }

            }
        });


    }

    /**
     * Each call makes the banner visible and installs a fresh adapter over mBannersBeanList with a
     * circle indicator. Each page loads its icon URL through Glide.
     */
    private void updateBanner() {
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<BannerListEntity.BannersBean>(mBannersBeanList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListEntity.BannersBean data, int position, int size) {
                GlideApp.with(MyTaskCenterActivity.this)
                        .load(data.getIcon_url().getUrl())
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(this));

        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(Object data, int position) {
                try {
                    // The click payload is cast back to a banner item and routed by its jump URL.
                    // A failed cast or route is printed and ignored.
                    BannerListEntity.BannersBean bannersBean = (BannerListEntity.BannersBean) data;
                    Router.createStationWithUri(bannersBean.getJump_url()).start(MyTaskCenterActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Receives the presenter's sign-in results and loading events and turns them into dialogs and
     * a blocking loader on this activity.
     */
    private class SimpleMySignView extends MySignView.AbsMySignView {
        @Override
        public void on_V1_Daily_GetSignTaskInfo(Entity_V1_Daily_GetSignTaskInfo_Resp data, boolean isShowSignDialog) {
            super.on_V1_Daily_GetSignTaskInfo(data, isShowSignDialog);

            // A new dialog is built only when none is showing. It is assigned even if the date
            // check below does not show it, and a later result then replaces it because it is not
            // showing.
            if (null == signInDialog || !signInDialog.isShowing()) {
                signInDialog = new SignInDialog(MyTaskCenterActivity.this, data);
                ValueCallback<Integer> callback = new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer value) {
                        // A null value from the dialog is ignored; any other value is sent to the
                        // presenter to claim the sign-in reward.
                        if (null != value) {
                            wcSignPresenter.get_V1_Daily_DrawSignReward(value);
                        }
                    }
                };
                signInDialog.setCallback(callback);

                // 每天首次自动弹出一次，主动请求时总是弹出
                String current_date = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
                String user_sp_date = SPTools.getUserSP().getString("social_sign_first", "");
                if (!current_date.equals(user_sp_date) || isShowSignDialog) {
                    signInDialog.show();
                    SPTools.getUserSP().put("social_sign_first", current_date);
                }

            }
        }

        @Override
        public void on_V1_Daily_DrawSignReward(Entity_V1_Daily_DrawSignReward_Resp data) {
            super.on_V1_Daily_DrawSignReward(data);

            // The sign-in dialog is closed and cleared before the success dialog appears, so only
            // one of the two is on screen.
            if (null != signInDialog) {
                signInDialog.dismiss();
                signInDialog = null;
            }

            if (null == signInSuccessGoDialog || !signInSuccessGoDialog.isShowing()) {
                signInSuccessGoDialog = new SignInSuccessGoDialog(MyTaskCenterActivity.this, data);
                // Continuing from the success dialog re-requests sign info with the dialog forced,
                // which reopens an updated sign-in dialog.
                signInSuccessGoDialog.setCallback((value) -> {
                    wcSignPresenter.get_V1_Daily_GetSignTaskInfo(true);
                });
                signInSuccessGoDialog.show();
            }
        }

        @Override
        public void showModifyLoading() {
            super.showModifyLoading();
            // The presenter's loading calls are mapped onto the activity's blocking loader, which
            // blocks the screen while a sign request runs.
            MyTaskCenterActivity.this.showBlockLoading("加载中...");
        }

        @Override
        public void hideLoading() {
            super.hideLoading();
            MyTaskCenterActivity.this.hideBlockLoading();
        }
    }


}
