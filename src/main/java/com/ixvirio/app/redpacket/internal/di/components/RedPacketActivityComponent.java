/*
 * Declares the per-activity Dagger component for the red packet screens. It depends on
 * ApplicationComponent, uses ActivityModule and RedPacketActivityModule, injects two activities
 * and exposes the verify-password use case.
 */
package com.ixvirio.app.redpacket.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.redpacket.controller.RedPacketActivity;
import com.ixvirio.app.redpacket.controller.RedPacketRecordActivity;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule;

import dagger.Component;

import javax.inject.Named;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {ActivityModule.class, RedPacketActivityModule.class}
)
public interface RedPacketActivityComponent {
    void inject(RedPacketActivity red);
    void inject(RedPacketRecordActivity redPacketRecordActivity);
    // The qualifier must match the module's verify_password binding. The implementation caches
    // this use case for each component instance.
    @PerActivity
    @Named("verify_password")
    UseCase verifyPassordUseCase();
}
