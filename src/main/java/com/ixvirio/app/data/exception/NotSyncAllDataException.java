package com.ixvirio.app.data.exception;

/**
 * A page came back full, so more data waits on the server: the sync asks again.
 */
public class NotSyncAllDataException extends Exception {
}
