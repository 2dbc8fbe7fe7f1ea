/*
 * Fragment base that builds its view from a data-binding layout. createView inflates the layout
 * and stores the binding. onViewCreated ties the binding to the view lifecycle, then calls
 * initView, bindListener and initData in that order.
 */
package com.ixvirio.app.common.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotro.lib.log.LogUtil;

public abstract class BaseVMFragment extends BaseFragment {

    protected ViewDataBinding mBinding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("getLayout:{}", getLayout());
        // attachToParent is false, so the returned root is not added to container here; mBinding
        // is set here and used later in onViewCreated.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view lifecycle rather than the fragment's own means observed data in the
        // binding stops updating once the view is destroyed.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        initView(view);
        bindListener();
        initData();
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void bindListener();

    protected abstract void initData();
}
