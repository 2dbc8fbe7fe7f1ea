/*
 * Sync reply: day entries like those in the list reply, plus a need_sync flag.
 */
package com.ixvirio.app.presentation.record.repository.entity;

import java.util.List;

public class RecordLoveSyncLatelyResultEntity {
    public List<RecordLoveGetListResultEntity.RecordLove> list;
    public boolean                                        need_sync;
}
