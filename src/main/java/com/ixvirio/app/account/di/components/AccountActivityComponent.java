/*
 * Declares the activity-scoped Dagger component that fills the injected fields of the account
 * screens. It draws app-wide bindings from ApplicationComponent and combines ActivityModule with
 * AccountActivityModule. Each @PerActivity binding is created once per instance of this component,
 * so every activity injected through one instance sees the same objects.
 */
package com.ixvirio.app.account.di.components;

import com.ixvirio.app.account.controller.BindPhoneActivity;
import com.ixvirio.app.account.controller.ChangePasswordActivity;
import com.ixvirio.app.account.controller.FindBackPasswordActivity;
import com.ixvirio.app.account.controller.LoginByPhoneActivity;
import com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity;
import com.ixvirio.app.account.controller.RegisterActivity;
import com.ixvirio.app.account.controller.SelectPatternActivity;
import com.ixvirio.app.account.controller.SingleDescActivity;
import com.ixvirio.app.account.controller.ThirdRegisterActivity;
import com.ixvirio.app.account.di.modules.AccountActivityModule;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects account Activities.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AccountActivityModule.class})
public interface AccountActivityComponent {
    //Inject
    void inject(RegisterActivity registerActivity);
    // Dagger picks the overload from the argument's declared type, so each activity must be passed
    // as its own class. A subclass passed through a parent-typed reference gets only the parent's
    // fields.
    void inject(LoginByPhoneActivity loginByPhoneActivity);
    void inject(ChangePasswordActivity changePasswordActivity);
    void inject(FindBackPasswordActivity findBackPasswordActivity);
    void inject(ThirdRegisterActivity thirdRegisterActivity);
    void inject(SelectPatternActivity selectPatternActivity);
    void inject(BindPhoneActivity bindPhoneActivity);
    void inject(SingleDescActivity singleDescActivity);
    void inject(OldAccountSubmitSingleInfoActivity oldAccountSubmitSingleInfoActivity);
}
