package com.qiniu.android.storage;

/** Stand-in for Qiniu's upload cancel check. */
public interface UpCancellationSignal {
    boolean isCancelled();
}
