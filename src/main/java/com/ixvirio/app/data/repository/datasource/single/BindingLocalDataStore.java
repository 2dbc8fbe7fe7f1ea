package com.ixvirio.app.data.repository.datasource.single;

import com.google.gson.Gson;
import com.ixvirio.app.data.entity.single.InviteCodeEntity;
import com.ixvirio.app.data.entity.single.VerifyInfoEntity;
import com.ixvirio.app.utils.cachestore.CacheManager;

import javax.inject.Inject;

/**
 * The binding data kept on the device, as JSON.
 */
public class BindingLocalDataStore {

    private final Gson mGson;

    @Inject
    public BindingLocalDataStore(Gson gson) {
        this.mGson = gson;
    }

    /**
     * The last invite code the server gave, or null.
     */
    public InviteCodeEntity getInviteCode() {
        return mGson.fromJson(CacheManager.getUserCacheStore().getString("binding_invite_code"), InviteCodeEntity.class);
    }

    public void saveInviteCode(InviteCodeEntity inviteCode) {
        CacheManager.getUserCacheStore().save("binding_invite_code", mGson.toJson(inviteCode));
    }

    /**
     * The account's sign-in ways as the server last told them, or null.
     */
    public VerifyInfoEntity getVerifyInfo() {
        return mGson.fromJson(CacheManager.getUserCacheStore().getString("binding_verify_info"), VerifyInfoEntity.class);
    }

    public void saveVerifyInfo(VerifyInfoEntity verifyInfo) {
        CacheManager.getUserCacheStore().save("binding_verify_info", mGson.toJson(verifyInfo));
    }
}
