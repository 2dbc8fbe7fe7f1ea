/*
 * Shows why an account cannot be deleted. It reads the LogoffResultEntity placed under
 * "account_logoff_check_result" by the check page and lists its problems in a RecyclerView, with a
 * full-width divider between rows. The top bar's back button is the only action.
 */
package com.dorrotro.feature.account.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.feature.account.R;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.view.adapter.LogoffProblemAdapter;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LogoffFailureFragment extends BaseMoreFragment {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_fragment_logoff_failured, null);
        TopBarLayout topBarLayout = view.findViewById(R.id.tl_topbar);
        topBarLayout.addLeftImageButton(R.drawable.black_back, R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
        topBarLayout.setTitleTextColor(Color.BLACK);
        StatusBarHelper.setStatusBarLightMode(getActivity());

        // Starts as an empty list, so the adapter still gets a list when there are no arguments or
        // no result entity.
        List<LogoffResultEntity.ProblemEntity> problemList = new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle != null) {
            LogoffResultEntity logoffResultEntity = bundle.getParcelable("account_logoff_check_result");
            if(logoffResultEntity != null) {
                problemList = logoffResultEntity.getProblemList();
            }
        }
        LogoffProblemAdapter logoffProblemAdapter = new LogoffProblemAdapter(problemList);
        RecyclerView rvFailureReason = view.findViewById(R.id.rv_failure_reason);
        rvFailureReason.setAdapter(logoffProblemAdapter);
        // requireNonNull throws if the fragment has no context, which can happen only when it is
        // not attached.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the default line so that each vertical divider spans the
        // full row.
        Drawable drawable = getResources().getDrawable(R.drawable.divider_full);
        itemDecoration.setDrawable(drawable);
        rvFailureReason.addItemDecoration(itemDecoration);
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backPage();
        }
    }
}
