package com.ixvirio.app.data.entity.single;

import com.ixvirio.app.data.entity.account.LoveInfoEntity;

import com.ixvirio.app.data.entity.base.BaseEntity;

/**
 * The couple's settings as the server keeps them.
 */
public class LoveInfoBundleEntity extends BaseEntity {

    private LoveInfoEntity data;

    public LoveInfoEntity getData() {
        return data;
    }
}
