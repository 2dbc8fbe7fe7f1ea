package com.ixvirio.app.presentation.record.view;

/**
 * Callbacks telling a view whether opening the feature succeeded or failed.
 */
public interface RecordLoveOpenView {
    void successOpen();

    void failOpen();
}
