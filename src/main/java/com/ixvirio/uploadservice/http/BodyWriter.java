package com.ixvirio.uploadservice.http;

import java.io.IOException;

/**
 * Where a connection's request body is written.
 */
public interface BodyWriter {

    void write(byte[] bytes) throws IOException;

    void flush() throws IOException;
}
