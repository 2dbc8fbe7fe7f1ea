package com.meiqia.meiqiasdk.activity;

import android.os.Bundle;

import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.meiqia.meiqiasdk.internal.di.components.DaggerMeiQiaComponent;
import com.meiqia.meiqiasdk.internal.di.components.MeiQiaComponent;

import javax.inject.Inject;

/**
 * Stand-in for the Meiqia SDK's customer service chat screen, in the app's form (it is injected
 * through DaggerMeiQiaComponent). The chat service is not run here: the screen closes at once.
 */
public class MQConversationActivity extends BaseActivity {

    @Inject
    LoggerRepository mLoggerRepository;

    @Override
    protected void initializeInjector() {
        MeiQiaComponent component = DaggerMeiQiaComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build();
        mActivityComponent = component;
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
