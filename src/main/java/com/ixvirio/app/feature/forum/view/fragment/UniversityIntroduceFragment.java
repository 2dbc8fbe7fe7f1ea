/*
 * Fetches an introduction from the remote repository and shows its "profile" and "rule" fields in
 * two text views. createView keeps the root, and onActivityCreated finds the views before
 * requesting data, so the response callback always has views to write into.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversityIntroduceFragment extends BaseFragment {

    private View                 mRootView;
    private UniversityRepository mUniversityRepository;
    private TextView             mProfile;
    private TextView             mRule;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_university_introduce, container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // initView must run first because the data callback writes into mProfile and mRule.
        initData();
        initEvent();
    }

    private void initView() {
        mProfile = mRootView.findViewById(R.id.tv_content);
        mRule = mRootView.findViewById(R.id.tv_study_content);

    }

    private void initData() {
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        // An empty response is skipped. Both keys are read before either view is set, so if either
        // key is missing, the JSONException is printed and both texts stay unchanged.
        mUniversityRepository.getIntroduction(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!StringUtils.isEmpty(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        String profile = object.getString("profile");
                        String rule = object.getString("rule");
                        mProfile.setText(profile);
                        mRule.setText(rule);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void initEvent() {

    }
}
