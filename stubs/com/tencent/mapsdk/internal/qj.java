/*
 * Stand-in for the map SDK's internal keyed cipher: AES under the given 16-byte key, done by the
 * JDK's cipher.
 */
package com.tencent.mapsdk.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class qj {
    public byte[] a(byte[] source, int offset, int length, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(source, offset, length);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] a(byte[] source, byte[] key) {
        return a(source, 0, source.length, key);
    }
}
