package com.facebook.react.shell;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Stand-in for React Native's settings of its main package: the Fresco set-up its image module uses. */
public class MainPackageConfig {
    private final ImagePipelineConfig frescoConfig;

    public MainPackageConfig(ImagePipelineConfig frescoConfig) {
        this.frescoConfig = frescoConfig;
    }

    public ImagePipelineConfig getFrescoConfig() {
        return frescoConfig;
    }
}
