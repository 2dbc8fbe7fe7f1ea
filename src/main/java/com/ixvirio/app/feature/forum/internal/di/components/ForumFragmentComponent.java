package com.ixvirio.app.feature.forum.internal.di.components;

import com.ixvirio.app.common.internal.di.components.FragmentComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumFragmentModule;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupDetailFragment;

import dagger.Component;

/**
 * The group detail fragment's component, built on the forum activity's component.
 */
@PerFragment
@Component(dependencies = ForumActivityComponent.class,
           modules = {FragmentModule.class, ForumFragmentModule.class})
public interface ForumFragmentComponent extends FragmentComponent {
    void inject(BaseFragment baseFragment);

    void inject(ForumGroupDetailFragment forumGroupDetailFragment);
}
