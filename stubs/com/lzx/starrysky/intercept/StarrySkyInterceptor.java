package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

/** Stand-in for StarrySky's interceptor, which runs before a song plays. */
public abstract class StarrySkyInterceptor {
    /** Decides whether the song plays: a subclass calls callback.onNext or onInterrupt; this base decides nothing. */
    public void process(SongInfo songInfo, InterceptCallback callback) {
    }

    public abstract String getTag();
}
