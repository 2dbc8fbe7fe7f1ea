/*
 * Reply to the open check. isOpen is true only when status equals 1.
 */
package com.ixvirio.app.presentation.record.repository.entity;

public class RecordLoveOpenResultEntity {
    public int status;

    public RecordLoveOpenResultEntity(int status) {
        this.status = status;
    }

    /**
     * Any status other than 1, including 0, counts as not open.
     */
    public boolean isOpen() {
        return status == 1;
    }
}
