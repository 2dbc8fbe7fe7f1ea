package com.ixvirio.app.data.repository;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixvirio.app.data.entity.single.InviteCodeEntity;
import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The invite code the server gave is kept on the device and served until it expires. */
@RunWith(RobolectricTestRunner.class)
public class BindingDataRepositoryTest {

    private int asked;
    private long expireTime;

    private final BindingRemoteDataStore remote = new BindingRemoteDataStore(null, null) {
        @Override
        public Observable<InviteCodeEntity> getInviteCode() {
            asked++;
            InviteCodeEntity entity = new InviteCodeEntity();
            entity.setInviteCode("code" + asked);
            entity.setExpireTime(expireTime);
            return Observable.just(entity);
        }
    };

    @Test
    public void aKeptCodeIsServedUntilItExpiresOnTheServersClock() {
        long now = System.currentTimeMillis() / 1000;
        BindingDataRepository repository = new BindingDataRepository(remote, new BindingLocalDataStore(new Gson()));

        expireTime = now + 600;
        assertEquals("code1", repository.getInviteCode(0).toBlocking().single().getCode());
        assertEquals("code1", repository.getInviteCode(0).toBlocking().single().getCode());
        assertEquals(1, asked);

        assertEquals("code2", repository.getInviteCode(600).toBlocking().single().getCode());
        assertEquals("code3", repository.refreshInviteCode(0).toBlocking().single().getCode());
        assertEquals(3, asked);
    }
}
