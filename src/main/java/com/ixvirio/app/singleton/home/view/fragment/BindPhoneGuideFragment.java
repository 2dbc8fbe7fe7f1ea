/*
 * Shows a bind-phone guide in one of two layouts, chosen by whether the current account has a
 * phone number. onCreateView inflates the layout and assigns the inherited mTitleBar. It also
 * wires both bind buttons to one listener, records in the user cache that the guide was entered,
 * and clears red dot type 6. onResume checks the account again, so returning from the bind flow
 * switches the layout.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.redpoint.RedDotManager;
import com.ixvirio.router.Router;

public class BindPhoneGuideFragment extends BadgeTitleBarFragment {
    private View view;
    private View unBindLayout;
    private View hasBindLayout;
    private Button bind1Button;
    private Button bind2Button;
    private TextView message2TextView;

    /**
     * Both bind buttons share this listener. Either one starts the bind-phone route with this
     * fragment as the starter, and the identity check ignores any other view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == bind1Button || v == bind2Button) {
                Router.Account.createBindPhoneStation().start(BindPhoneGuideFragment.this);
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_bindphoneguide, container, false);

        // Setting the inherited title bar here lets the base badge callbacks act. The base
        // initTitleBar looks up the same view later, in onViewCreated.
        mTitleBar = view.findViewById(R.id.titleBar);
        unBindLayout = view.findViewById(R.id.bindphoneguide_unBind_layout);
        hasBindLayout = view.findViewById(R.id.bindphoneguide_hasBind_layout);
        bind1Button = view.findViewById(R.id.bindphoneguide_bind_button);
        bind2Button = view.findViewById(R.id.bindphoneguide_bind2_button);
        message2TextView = view.findViewById(R.id.bindphoneguide_message2_textView);

        // Runs here as well as in onResume, so the views are already in the right state when first
        // created.
        updatePhoneState();

        bind1Button.setOnClickListener(onClickListener);
        bind2Button.setOnClickListener(onClickListener);

        mTitleBar.setTitle(R.string.bind_phone_guide_title);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Left button posts toggleDrawer(0), while the base class's message button posts
                // toggleDrawer(1).
                EventBus.post(ToggleDrawerEvent.class).toggleDrawer(0);
            }
        });

        // 保存用户进入过手机号绑定,可以去掉小圆点；
        CacheManager.getUserCacheStore().save("key_has_enter_phone_bind", true);
        // 去掉小圆点；
        RedDotManager.getRedDotInstance(6).setHasNew(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePhoneState();
    }

    /**
     * 根据手机是否已经绑定，来确定界面显示；
     */
    private void updatePhoneState() {
        // Returns early if called before onCreateView has bound the views.
        if (unBindLayout == null) {
            return;
        }

        Account account = AccountManager.getAccount();
        // TextUtils.isEmpty treats a null phone the same as an empty one, so both count as
        // unbound.
        if (!TextUtils.isEmpty(account.getPhone())) {
            // 已绑定
            unBindLayout.setVisibility(View.GONE);
            hasBindLayout.setVisibility(View.VISIBLE);
            // The label is the resource string followed directly by the raw number, with no
            // separator added.
            String phoneNum = getString(R.string.current_bind_phone) + account.getPhone();
            message2TextView.setText(phoneNum);
        } else {
            unBindLayout.setVisibility(View.VISIBLE);
            hasBindLayout.setVisibility(View.GONE);
        }
    }
}
