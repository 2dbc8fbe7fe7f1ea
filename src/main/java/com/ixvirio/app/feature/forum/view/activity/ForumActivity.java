/*
 * Hosts the forum screen as a single ForumFragment in rootLayout. onCreate first makes sure the
 * fragment exists, then reads the route's module id and switches to tab 2 when the event list was
 * requested. Results from started activities reach the fragment only when they succeed and the
 * fragment is showing.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.common.view.OnProfileChangedListener;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.view.fragment.ForumFragment;

/**
 * 社区容器
 */
public class ForumActivity extends ForumBaseActivity implements OnProfileChangedListener {


    private ForumFragment forumFragment;
    private ForumActivityComponent mComponent;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the index is set, because setCurrentIndex needs forumFragment to be
        // assigned.
        init();
        String mUri = Router.Forum.getForumStation(getIntent()).getModuleId();
        if("ixvirio.forum.event.list".equals(mUri)){
            forumFragment.setCurrentIndex(2);
        }

    }

    /**
     * Reuses the ForumFragment already in rootLayout, or creates a new one and adds it.
     */
    private void init(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment. Reusing it
        // avoids adding a second copy on top of it.
        Fragment restored = fragmentManager.findFragmentById(R.id.rootLayout);
        if (restored instanceof ForumFragment) {
            forumFragment = (ForumFragment) restored;
            return;
        }
        forumFragment = new ForumFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.rootLayout, forumFragment);
        fragmentTransaction.commit();
    }

    /**
     * 初始化注入器
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the forum component from the application component, the activity module and a new
        // forum module, then injects this activity.
        mComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mComponent.inject(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only to a fragment that is attached and not
        // hidden. All others stop at the base activity.
        if (RESULT_OK == resultCode) {
            if (forumFragment != null && forumFragment.isAdded() && !forumFragment.isHidden()) {
                forumFragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    public void onProfileUpdate() {

    }
}
