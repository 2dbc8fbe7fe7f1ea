package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.singleton.home.internal.di.modules.SingleHomeActivityModule;
import com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity;
import com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SingleHomeActivityModule.class})
public interface SingleHomeActivityComponent extends ActivityComponent {
    void inject(SingleMainActivity singleMainActivity);

    void inject(GuideVideoActivity guideVideoActivity);

    void inject(SelectTradeActivity selectTradeActivity);

    // A dependent component such as SingleHomeFragmentComponent sees only these provision methods
    // from this graph; drop one and that repository becomes unreachable there. threadExecutor()
    // and postExecutionThread() come through ActivityComponent.
    HomeStreetRepository homeStreetRepository();

    BindingRepository bindingRepository();
}
