package com.bytedance.android.dy.sdk.api.material;

/** Stand-in for the Douyin open SDK's material request answer (see VideoCommonCallback). */
public interface IVideoMaterialGet {
}
