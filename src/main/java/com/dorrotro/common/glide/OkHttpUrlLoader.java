package com.dorrotro.common.glide;

import okhttp3.Call;

/**
 * Loads Glide's URLs through the app's own OkHttp client: Glide's OkHttp 3 integration, under the name
 * that {@link AppGlideConfiguration} registers.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(Call.Factory client) {
        super(client);
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
        public Factory(Call.Factory client) {
            super(client);
        }
    }
}
