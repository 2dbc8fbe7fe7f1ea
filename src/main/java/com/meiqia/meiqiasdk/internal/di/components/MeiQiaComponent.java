package com.meiqia.meiqiasdk.internal.di.components;

import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import dagger.Component;

/**
 * The component of the Meiqia chat screen: what every screen uses, and what the chat asks of the
 * application component besides.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MeiQiaComponent extends ActivityComponent {

    void inject(BaseActivity activity);

    void inject(MQConversationActivity mqConversationActivity);

    FragmentProxy fragmentProxy();

    Handler mainHandler();

    AppSettingsRepository appSettingsRepository();

    AppModelRepository appModelRepository();

    UserRepository userRepository();

    UrlCreator urlCreator();

    AppInfo appInfo();

    AdRepository adRepository();

    Gson gson();

    AccountRepository accountRepository();
}
