/*
 * Shows evaluations in a vertical list and sends a like action when a row reports one.
 * onActivityCreated looks up the list and requests data; the adapter is only built when the
 * response arrives and gets the fragment as its click listener. Because rows exist only after the
 * repository is assigned, onItemClick can always use it.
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
import com.ixvirio.app.data.entity.university.UniversityEvaluateEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.adapter.UniversityEvaluationAdapter;

public class UniversityEvaluationFragment extends BaseFragment implements UniversityEvaluationAdapter.onItemClickListener {

    private View mRootView;
    private RecyclerView mRecyclerView;
    private UniversityRepository mUniversityRepository;
    private UniversityEvaluationAdapter mAdapter;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once and reused when the fragment's view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_university_evaluation, container, false);
        }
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

    private void initData() {
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        // Requests evaluations with the arguments 0 and 10; on error no adapter is set and the
        // list stays empty.
        mUniversityRepository.getEvaluate(new DefaultSubscriber<UniversityEvaluateEntity>() {
            @Override
            public void onNext(UniversityEvaluateEntity entity) {
                super.onNext(entity);
                if (entity != null) {
                    // The fragment is passed as the click listener, so like taps reach
                    // onItemClick.
                    mAdapter = new UniversityEvaluationAdapter(getActivity(), UniversityEvaluationFragment.this, entity.getList());
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, 0, 10);
    }

    private void initEvent() {
    }

    @Override
    public void onItemClick(int comment_id, int action) {
        mUniversityRepository.postLike(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // On success every row is redrawn from the adapter's current data; a failed post
                // triggers no refresh.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, comment_id, action);
    }
}
