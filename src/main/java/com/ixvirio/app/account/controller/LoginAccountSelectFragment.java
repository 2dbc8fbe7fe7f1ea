/*
 * Shows the bound accounts passed in through the fragment arguments and lets the user pick one.
 * Tapping a row looks up the account at that position and posts it to the hosting activity as a
 * LoginAccountSelectEvent. The title bar's back button returns to the previous step of the
 * multi-step flow. The bindAccounts list is shared by the adapter and the click listener, so a
 * row's position is also its index in the list.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.recyclerview.HFAdapter;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.view.DividerItemDecoration;
import com.ixvirio.app.account.view.adapter.LoginSelectAccountAdapter;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.domain.model.account.Account;

import java.util.List;

/**
 * 帐号选择界面
 */
public class LoginAccountSelectFragment extends MoreStepFragment {
    private TitleBarView titleBar;
    private RecyclerView recyclerView;
    private View view;
    private LoginSelectAccountAdapter adapter;
    private List<Account.BindAccount> bindAccounts;

    /**
     * Maps the tapped position straight to bindAccounts, the same list given to the adapter, so
     * this relies on the adapter's positions matching list indices.
     */
    private HFAdapter.OnItemClickListener onItemClickListener = new HFAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
            Account.BindAccount bindAccount = bindAccounts.get(position);
            EventBus.withActivity(getActivity()).post(LoginAccountSelectEvent.class).onSelectAccount(bindAccount);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the list the caller stored under this key, so the fragment needs its arguments set
        // before its view is created.
        bindAccounts = (List<Account.BindAccount>) getArguments().getSerializable("extra_Serializable_bindAccount_list");
        view = inflater.inflate(R.layout.account_fragment_loginselectaccount, container, false);
        titleBar = view.findViewById(R.id.titleBar);
        recyclerView = view.findViewById(R.id.loginmanyselectaccount_accounts_recyclerView);

        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                backPreStep();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int color = ContextCompat.getColor(getContext(), R.color.account_divider);
        DividerItemDecoration decoration = new DividerItemDecoration(color, 1);
        // Dividers are drawn between rows but not after the last one, and they are inset on the
        // left only, by the account_login_select_padding dimension.
        decoration.setNeedDrawLastDivider(false);
        int itemPadding = (int) getResources().getDimension(R.dimen.account_login_select_padding);
        decoration.setPadding(itemPadding, 0, 0, 0);
        recyclerView.addItemDecoration(decoration);

        // The adapter is kept in a field so that the click listener can be attached to it right
        // after it is created.
        recyclerView.setAdapter(this.adapter = new LoginSelectAccountAdapter(this.bindAccounts));
        this.adapter.setOnItemClickListener(onItemClickListener);
        return view;
    }
}
