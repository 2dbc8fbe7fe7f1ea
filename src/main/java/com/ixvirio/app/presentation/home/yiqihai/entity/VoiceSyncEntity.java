/*
 * Serializable holder for three boxed values (is_online, caller and status), each null when
 * absent; toString prints null for any that are unset.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;

public class VoiceSyncEntity  implements Serializable {

    public Boolean is_online;
    public Integer caller;
    public Integer status;
    @Override
    public String toString() {
        return "VoiceSyncEntity{" +
                "is_online=" + is_online +
                ", caller=" + caller +
                ", status=" + status +
                '}';
    }


}
