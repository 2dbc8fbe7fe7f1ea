/*
 * Shows four third-party sign-in icons and forwards a tap to ThirdPlatformLoginPresenter with that
 * platform's label string from resources. The presenter answers through two view callbacks. login
 * routes to the home page or to the partner search. register moves the host activity on to
 * PhoneFragment with a bundle. Loading is shown and hidden through the base fragment's blocking
 * indicator.
 */
package com.dorrotro.feature.account.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.BaseMoreFragmentActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.presenter.ThirdPlatformLoginPresenter;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.account.view.LoginView;
import com.dorrotro.feature.account.view.ThirdRegistView;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.dorrotro.lib.log.LogUtil;

/**
 * qq、微信、微博、小米第三方登录界面
 */
public class ThirdPlatformLoginFragment extends BaseCompatFragment implements LoginView, ThirdRegistView {
    private View viewQQ;
    private View viewWechat;
    private View viewWeibo;
    private View viewXiaomi;
    private ThirdPlatformLoginPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment_third, null);
        viewQQ = view.findViewById(R.id.iv_qq);
        viewWechat = view.findViewById(R.id.iv_wechat);
        viewWeibo = view.findViewById(R.id.iv_weibo);
        viewXiaomi = view.findViewById(R.id.iv_xiaomi);
        // All four icons share customClickListener, so the dispatch below relies only on the view
        // id.
        viewQQ.setOnClickListener(customClickListener);
        viewWechat.setOnClickListener(customClickListener);
        viewWeibo.setOnClickListener(customClickListener);
        viewXiaomi.setOnClickListener(customClickListener);
        presenter = new ThirdPlatformLoginPresenter(this, new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource()));
        return view;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        LogUtil.d("v:{}", v);
        if (vid == R.id.iv_qq) {
            LogUtil.d("qq 登录");
            // The presenter identifies the platform by its resource label string, not by the view
            // id.
            presenter.onThirdPlatformLoginClick(getString(R.string.account_login_qq));
        } else if (vid == R.id.iv_wechat) {
            LogUtil.d("wechat 登录");
            presenter.onThirdPlatformLoginClick(getString(R.string.account_login_wechat));
        } else if (vid == R.id.iv_weibo) {
            LogUtil.d("weibo 登录");
            presenter.onThirdPlatformLoginClick(getString(R.string.account_login_weibo));
        } else if (vid == R.id.iv_xiaomi) {
            LogUtil.d("xiaomi 登录");
            presenter.onThirdPlatformLoginClick(getString(R.string.account_login_xiaomi));
        }
    }

    @Override
    public void login(Account account) {
        // Inside AccountActivity, the activity itself handles going home. Elsewhere the route
        // depends on whether the current account's couple info reports a lover: home if it does,
        // partner search if not.
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity) getActivity()).goHomePage();
        } else {
            if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                Router.Home.createHomeStation().setFrom(AccountActivity.class.getName()).start(getActivity());
            } else {
                Router.Singleton.createSpouseSearchStation().setFrom(AccountActivity.class.getName()).start(getActivity());
            }
        }
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void register(Bundle bundle) {
        // Loading is hidden before navigation, and the bundle is passed on unchanged to
        // PhoneFragment; a host that is not a BaseMoreFragmentActivity gets no navigation at all.
        hideLoading();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMoreFragmentActivity) {
            BaseMoreFragmentActivity moreFragmentActivity = (BaseMoreFragmentActivity) activity;
            moreFragmentActivity.nextPage((BaseMoreFragment) moreFragmentActivity.currentFragment(), PhoneFragment.class, true, bundle);
        }
    }

    @Override
    public void showFaildDialog() {
    }
}
