package com.ixvirio.app.presentation.internal.di.components;

import android.app.Activity;
import android.content.Context;
import com.google.gson.Gson;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.feature.forum.repository.ForumRepository;

public interface IxvirioActivityComponent {
    Activity activity();
    Context context();
    BaseApplication application();
    ApplicationActionProxy applicationActionProxy();
    LocationManager locationManager();
    AppSettingsRepository appSettingsRepository();
    UserConfigRepository userConfigRepository();
    ForumUserInfoCache forumUserInfoCache();
    ForumRepository forumRepository();
    HomeMainCoupleInfoCache homeMainCoupleInfoCache();
    HttpErrorProcessProxy httpErrorProcessProxy();
    DatabaseFactory databaseFactory();
    ClassicFaceFactory classicFaceFactory();
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    ImageRepository imageRepository();
    Gson gson();
    void inject(WebViewActivity webViewActivity);
}
