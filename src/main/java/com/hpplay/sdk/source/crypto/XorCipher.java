/*
 * Applies a repeating-key XOR to strings and byte arrays, turning strings into UTF-8 bytes and
 * back; because XOR with the same key undoes itself, one routine serves both directions.
 */
package com.hpplay.sdk.source.crypto;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class XorCipher {
    public static final Charset UTF8 = Charset.forName("utf-8");
    public static String xorString(String value, String key) {
        if (TextUtils.isEmpty(key))
            return value;

            return new String(xorBytes(value.getBytes(UTF8),
            key.getBytes(UTF8)), UTF8);
    }

    // XOR 是对称的，反向操作与正向相同
    public static String xorStringAlt(String value, String key) {
        return xorString(value, key);
    }

    /**
     * Works in place, so the caller's array is changed and returned; the key repeats, e.g. a
     * 5-byte input with a 2-byte key uses key bytes 0, 1, 0, 1, 0.
     */
    public static byte[] xorBytes(byte[] input, byte[] key) {
        int length = input.length;
        int inputOffset = 0;
        while (inputOffset < length) {
            int keyLength = key.length;
            for (int keyOffset = 0; keyOffset < keyLength; ++keyOffset) {
                input[inputOffset] = (byte) (key[keyOffset] ^ input[inputOffset]);
                if (++inputOffset >= length)
                    break;
            }
        }
        return input;
    }
}
