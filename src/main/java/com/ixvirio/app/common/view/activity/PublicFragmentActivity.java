package com.ixvirio.app.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.router.common.PublicFragmentStation;
import com.dorrotro.lib.log.LogUtil;

/**
 * A page that hosts one fragment, named by its class: by the route's intentFragmentName
 * ({@link PublicFragmentStation}) or by {@link #openFragment(Context, Class, Bundle)}. The
 * intent's extras are the fragment's arguments.
 */
public class PublicFragmentActivity extends BaseActivity {

    private static final String EXTRA_FRAGMENT_NAME = PublicFragmentStation.PARAM_STRING_INTENT_FRAGMENT_NAME;

    public static void openFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, PublicFragmentActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClass.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        PublicFragmentStation station = new PublicFragmentStation();
        station.setDataFromIntent(getIntent());
        String name = station.getIntentFragmentName();
        if (name == null) {
            name = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
        }
        try {
            Fragment fragment = Fragment.instantiate(this, name);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        } catch (Exception e) {
            LogUtil.e("PublicFragmentActivity: no fragment {}", name);
            finish();
        }
    }
}
