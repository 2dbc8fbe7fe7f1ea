package com.facebook.react.modules.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.bridge.ReactContext;

/** Stand-in for React Native's Fresco module, of which the app uses the name and the default set-up. */
public class FrescoModule {

    /** Fresco's own default set-up on the application's context. */
    public static ImagePipelineConfig.Builder getDefaultConfigBuilder(ReactContext reactContext) {
        return ImagePipelineConfig.newBuilder(reactContext.getApplicationContext());
    }
}
