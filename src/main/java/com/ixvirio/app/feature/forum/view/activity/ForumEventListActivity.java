/*
 * Forum event list screen that hosts a ForumEventListFragmentNew in the forum_event_list_fragment
 * container of its layout.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew;

public class ForumEventListActivity extends ForumBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.forum_event_list_fragment);
        // The fragment manager restores fragments after the activity is recreated, so a new one is
        // added only when the container is empty, which avoids stacking a duplicate on each
        // rotation.
        if (fragment == null) {
            fragment = new ForumEventListFragmentNew();

            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // but the transaction can then be lost if that saved state is restored.
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.forum_event_list_fragment, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_event_list;
    }
}
