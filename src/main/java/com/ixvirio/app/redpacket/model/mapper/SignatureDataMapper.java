/*
 * Copies a domain Signature's app id, red-packet uid, timestamp and signature into a new
 * SignModel; SignatureTask calls this for each signature it receives.
 */
package com.ixvirio.app.redpacket.model.mapper;

import com.ixvirio.app.domain.model.redpacket.Signature;
import com.ixvirio.app.redpacket.model.entry.SignModel;

public class SignatureDataMapper {

    public SignatureDataMapper() {
    }


    public SignModel transform(Signature from) {
        SignModel model = new SignModel();
        model.setAppId(from.getAppId());
        model.setRedPacketUid(from.getRedPacketUid());
        model.setTimestamp(from.getTimestamp());
        model.setSignature(from.getSignature());
        return model;
    }
}
