/*
 * Sets app-wide Glide defaults and swaps its network loader. The @GlideModule annotation lets
 * Glide's annotation processor find this module, and Glide calls applyOptions and
 * registerComponents itself while initialising.
 */
package com.dorrotro.common.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

import java.io.InputStream;

/**
 * @description：
 * 1.作用：用于配置 Glide
 * 2.定义和完整的 Glide 用法接口相同的 API 到 GlideApp 中，通过GlideApp调用Glide的方法
 * 3.不定义则不可以使用 GlideApp
 */
@GlideModule
public final class AppGlideConfiguration extends AppGlideModule {

    /**
     * 更改Glide的默认配置
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Apply options to the builder here.
        builder.setDiskCache(GlideAppTools.getDiskCacheFactory());
        // Glide logs everything when AppTools.isDebug() is true and only errors otherwise.
        builder.setLogLevel(AppTools.isDebug() ? Log.VERBOSE : Log.ERROR);

        // RGB_565 decodes at 2 bytes per pixel instead of 4 and drops alpha, so a 1000×1000 image
        // takes about 2 MB rather than 4 MB. SIZE_ORIGINAL skips downscaling to the view, and ALL
        // disk-caches both source and transformed data.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(false)
                .signature(EmptySignature.obtain())
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.setDefaultRequestOptions(options);
        LogUtil.d( "applyOptions");
    }

    /**
     * 把 Glide 的网络请求组件替换为 OkHttp
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // After the default registration, the replaced factory makes every GlideUrl fetch go
        // through AppTools.getOkHttpClient() and its configuration.
        super.registerComponents(context, glide, registry);
        LogUtil.d("registerComponents OkHttpClient");
        // 用 OkHttp 加载器代替原来的 GlideUrl 加载组件
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(AppTools.getOkHttpClient()));
    }
}
