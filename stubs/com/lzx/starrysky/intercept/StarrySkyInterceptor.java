package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

/** Stand-in for StarrySky's interceptor, which runs before a song plays. */
public abstract class StarrySkyInterceptor {
    public abstract void process(SongInfo songInfo, InterceptCallback callback);

    public abstract String getTag();
}
