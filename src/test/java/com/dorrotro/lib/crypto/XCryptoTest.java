package com.dorrotro.lib.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XCryptoTest {

    @Test
    public void cachedTokenReadsBack() {
        String cached = XCrypto.encrypt2local("token-123");

        assertNotEquals("token-123", cached);
        assertEquals("token-123", XCrypto.decrypt(cached));
    }

    @Test
    public void wrongKeyReadsNothing() {
        String cached = XCrypto.customEncrypt("key-a", "token-123");

        assertEquals("token-123", XCrypto.customDecrypt("key-a", cached));
        assertNull(XCrypto.customDecrypt("key-b", cached));
    }
}
