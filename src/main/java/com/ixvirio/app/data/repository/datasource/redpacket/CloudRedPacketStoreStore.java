/*
 * Gives access to three network APIs: a signature API, a paged red packet list API and a password
 * check API. Each method forwards its arguments to one API and returns that API's Observable
 * unchanged. The class holds no state besides the three API references set in the constructor.
 */
package com.ixvirio.app.data.repository.datasource.redpacket;

import com.ixvirio.app.data.entity.redpacket.RedPacketEntry;
import com.ixvirio.app.data.entity.redpacket.SignatureEntry;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi;
import com.ixvirio.app.data.net.redpaket.SignatureApi;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi;

import java.util.List;

import rx.Observable;

/**
 * 代金券数据提供者
 */
public class CloudRedPacketStoreStore {

    private final RedPacketListApi mRedPacketListApi;
    private final SignatureApi mSignatureApi;
    private final VerifyPasswordApi mVerifyPasswordApi;

    public CloudRedPacketStoreStore(RedPacketListApi redPacketListApi, SignatureApi signatureApi, VerifyPasswordApi verifyPasswordApi) {
        this.mRedPacketListApi = redPacketListApi;
        this.mSignatureApi = signatureApi;
        this.mVerifyPasswordApi = verifyPasswordApi;
    }

    /**
     * 获取签名
     *
     */
    public Observable<SignatureEntry> getSignature() {
        return mSignatureApi.getSignature();
    }

    /**
     * Offset and limit are passed through without checks, so any paging rules are left to the API.
     */
    public Observable<List<RedPacketEntry>> getRedPacketList(int offset, int limit) {
        return mRedPacketListApi.getRedPacketList(offset, limit);
    }

    /**
     * The password string is forwarded exactly as given.
     */
    public Observable<Boolean> verifyPassword(String password) {
        return mVerifyPasswordApi.verifyPassword(password);
    }
}
