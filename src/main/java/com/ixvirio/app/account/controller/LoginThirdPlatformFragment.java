/*
 * Row of third-party login buttons, embedded as a fragment, where the tag it was added with picks
 * the layout and "gray" selects the gray variant. Each button maps to a platform number. A click
 * runs LoginByThirdPlatformTask with that number through taskHelper and hands the result to
 * LoginThirdPlatformCallBack. taskHelper is created with the view and destroyed in onDestroyView,
 * and accountApi is injected through the fragment's Dagger component built from the activity
 * component and fragment module.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.task.TaskHelper;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.di.components.DaggerAccountFragmentComponent;
import com.ixvirio.app.account.model.LoginByThirdPlatformTask;
import com.ixvirio.app.account.view.LoginThirdPlatformCallBack;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.utils.extras.ViewUtils;

import javax.inject.Inject;

/**
 * 第三方登陆组件
 */
public class LoginThirdPlatformFragment extends BaseFragment {
    private TaskHelper<Object> taskHelper;
    private View view;
    private View qqView;
    private View wechatView;
    private View weiboView;
    private View xiaomiView;

    @Inject
    protected AccountRepository accountApi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_layout_thirdlogin, container, false);
        // Any tag other than "gray", including a null tag, gives the default layout, since equals
        // is called on the literal.
        String tag = getTag();
        if ("gray".equals(tag)) {
            view = inflater.inflate(R.layout.account_layout_thirdlogin_gray, container, false);
        } else {
            view = inflater.inflate(R.layout.account_layout_thirdlogin, container, false);
        }
        // A new helper is made each time the view is created, pairing with the destroy call in
        // onDestroyView.
        taskHelper = new TaskHelper<>();
        qqView = view.findViewById(R.id.first_qq_view);
        weiboView = view.findViewById(R.id.first_weibo_view);
        wechatView = view.findViewById(R.id.first_wechat_view);
        xiaomiView = view.findViewById(R.id.first_xiaomi_view);

        qqView.setOnClickListener(onClickListener);
        weiboView.setOnClickListener(onClickListener);
        wechatView.setOnClickListener(onClickListener);
        xiaomiView.setOnClickListener(onClickListener);

        GrowingIOWrapper.getInstance().ignoreFragment(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        taskHelper.destroy();
    }

    // 平台: 1 QQ, 2 微信, 3 微博, 4 小米
    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View v) {
            // Starts at 1, so a view matching none of the four buttons is handled as platform 1.
            // For example, the weibo button yields 3.
            int platform = 1;
            if (v == qqView) {
                platform = 1;
            } else if (v == wechatView) {
                platform = 2;
            } else if (v == weiboView) {
                platform = 3;
            } else if (v == xiaomiView) {
                platform = 4;
            }
            // The host activity is cast to BaseActivity, so this fragment has to be hosted by one.
            // The callback receives the same platform number as the task.
            taskHelper.execute(new LoginByThirdPlatformTask((BaseActivity) getActivity(), accountApi, platform),
                    new LoginThirdPlatformCallBack(platform, getActivity()));
        }
    };

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAccountFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }
}
