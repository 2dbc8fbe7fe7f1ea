package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

/** Stand-in for StarrySky's interceptor answer: go on with the song, or stop with a reason. */
public interface InterceptCallback {
    void onNext(SongInfo songInfo);

    void onInterrupt(String msg);
}
