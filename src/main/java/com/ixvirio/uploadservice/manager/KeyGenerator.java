/*
 * Contract that derives a string key from a key and a file.
 */
package com.ixvirio.uploadservice.manager;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
