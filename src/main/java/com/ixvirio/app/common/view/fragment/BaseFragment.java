package com.ixvirio.app.common.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotro.common.app.BaseCompatFragment;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.proxy.FragmentProxy;

import javax.inject.Inject;

/**
 * Base of the app's fragments, on the shared layer's fragment: it hands its lifecycle to the
 * {@link FragmentProxy}.
 */
public abstract class BaseFragment extends BaseCompatFragment {

    @Inject
    protected FragmentProxy mFragmentProxy;

    @Inject
    protected Handler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ApplicationComponent component = getApplicationComponent();
        mFragmentProxy = component.fragmentProxy();
        mHandler = component.mainHandler();
        initializeInjector();
        mFragmentProxy.onAttach(this);
    }

    /**
     * Where a subclass injects its own fields through its component, once the base ones are set.
     */
    protected void initializeInjector() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentProxy.onCreate(this);
    }

    /**
     * The older fragments make their view in onCreateView; for them this base makes none.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentProxy.onCreateView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFragmentProxy.onActivityCreated(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mFragmentProxy.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentProxy.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragmentProxy.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mFragmentProxy.onStop(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentProxy.onDestroyView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragmentProxy.onDestroy(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getActivity().getApplication()).getComponent();
    }

    /**
     * The component of the activity that holds this fragment.
     */
    protected ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }
}
