/*
 * Compares the cipher class in this package against the JDK's own AES/ECB/PKCS5Padding decryption
 * under a fixed 16-byte ASCII key. The test expects the whole-array and offset-length calls to
 * give equal bytes, the output to differ from the input, and decryption to restore the input or
 * the chosen slice.
 */
package com.tencent.tmsqmsp.sdk.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    private static byte[] decrypt(byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(encrypted);
    }

    @Test
    public void bothFormsEncryptUnderTheKey() throws Exception {
        byte[] source = "配送路线 route".getBytes(StandardCharsets.UTF_8);
        b_2 cipher = new b_2();

        byte[] whole = cipher.a(source, KEY);
        assertArrayEquals(whole, cipher.a(source, 0, source.length, KEY));
        assertFalse(Arrays.equals(source, whole));
        assertArrayEquals(source, decrypt(whole));
        // Offset 2 with length 7 covers bytes 2 to 8, which is copyOfRange(source, 2, 9) because
        // its end index is exclusive.
        assertArrayEquals(Arrays.copyOfRange(source, 2, 9), decrypt(cipher.a(source, 2, 7, KEY)));
    }
}
