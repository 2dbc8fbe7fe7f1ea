/*
 * Declares the fragment-scoped component that fills the injected fields of four account fragments,
 * using only what ActivityComponent exposes plus FragmentModule.
 */
package com.ixvirio.app.account.di.components;

import com.ixvirio.app.account.controller.LoginAccountFragment;
import com.ixvirio.app.account.controller.LoginThirdPlatformFragment;
import com.ixvirio.app.account.controller.VerifyCodeFragment;
import com.ixvirio.app.account.controller.VerifyCodeFragment2;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.internal.di.PerFragment;

import dagger.Component;

/**
 * As a component dependency, ActivityComponent contributes only its provision methods, so every
 * fragment binding must be reachable through those methods.
 */
@PerFragment
@Component(dependencies = ActivityComponent.class, modules = FragmentModule.class)
public interface AccountFragmentComponent {
    //Inject
    void inject(VerifyCodeFragment verifyCodeFragment);
    void inject(VerifyCodeFragment2 verifyCodeFragment2);
    void inject(LoginThirdPlatformFragment loginThirdPlatformFragment);
    void inject(LoginAccountFragment loginAccountFragment);
}
