package com.ixvirio.app.presentation.face.internal.di.components;

import android.content.Context;
import com.google.gson.Gson;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

public interface FaceComponent {
    Context context();
    BaseApplication application();
    AppSettingsRepository appSettingsRepository();
    UserConfigRepository userConfigRepository();
    HttpErrorProcessProxy httpErrorProcessProxy();
    DatabaseFactory databaseFactory();
    ClassicFaceFactory classicFaceFactory();
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    ImageRepository imageRepository();
    Gson gson();
}
