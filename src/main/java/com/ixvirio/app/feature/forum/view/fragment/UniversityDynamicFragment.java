/*
 * Loads one request of forum activity items and shows them in a vertical list. The view is
 * inflated again on every createView, and onActivityCreated looks up the list, starts the request
 * and then calls an empty initEvent.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.entity.university.UniversityDynamicEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.adapter.UniversityDynamicAdapter;

public class UniversityDynamicFragment extends BaseFragment {

    private View mRootView;
    private RecyclerView mRecyclerView;
    private UniversityRepository mUniversityRepository;
    private UniversityDynamicAdapter mAdapter;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Unlike the other fragments, the root is not cached, so each view recreation inflates a
        // new tree.
        mRootView = inflater.inflate(R.layout.fragment_university_dynamic,container,false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Requests items with the arguments 0 and 10; a failed request leaves the list without an
     * adapter.
     */
    private void initData() {

        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        mUniversityRepository.getDynamic(new DefaultSubscriber<UniversityDynamicEntity>(){
            @Override
            public void onNext(UniversityDynamicEntity entity) {
                super.onNext(entity);
                if (entity != null){
                    // A new adapter is built from each response, so mAdapter stays null until the
                    // first response arrives.
                    mAdapter = new UniversityDynamicAdapter(getActivity(),entity.getList());
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },0,10);
    }

    private void initEvent() {

    }
}
