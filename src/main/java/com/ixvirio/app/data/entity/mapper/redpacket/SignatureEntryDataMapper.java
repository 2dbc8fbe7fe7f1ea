package com.ixvirio.app.data.entity.mapper.redpacket;

import com.ixvirio.app.data.entity.redpacket.SignatureEntry;
import com.ixvirio.app.domain.model.redpacket.Signature;

/**
 * From the server's red packet signature to the domain's.
 */
public class SignatureEntryDataMapper {

    public Signature transform(SignatureEntry entry) {
        Signature signature = new Signature();
        if (entry != null) {
            signature.setAppId(entry.getAppId());
            signature.setRedPacketUid(entry.getRedPacketUid());
            signature.setTimestamp(entry.getTimestamp());
            signature.setSignature(entry.getSignature());
        }
        return signature;
    }
}
