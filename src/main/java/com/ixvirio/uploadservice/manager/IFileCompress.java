/*
 * Contract that writes a compressed copy of sourceFile to outFile.
 */
package com.ixvirio.uploadservice.manager;

import android.support.annotation.NonNull;

public interface IFileCompress {
    void compress(@NonNull String sourceFile, @NonNull String outFile);
}
