/*
 * Encrypt-only counterpart of EncryptionUtils, using its own fixed KEY and IV with the shared
 * cipher builder.
 */
package com.sollano.vimeo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Seals the JSON bodies of the v2 login, register and password requests with the EncryptionUtils cipher. It uses
 * java.util.Base64, so callers take this path only where AppUtils.checkNewApi() holds (API 26 and later).
 */
public class EncryptionUtils2 {
    private static final String KEY = "YOUR_LIVE_KEY";
    private static final String IV = "YOUR_LIVE_IV";

    public static String encrypt(String text) {
        try {
            byte[] sealed = EncryptionUtils.cipher(Cipher.ENCRYPT_MODE, KEY, IV).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The basic encoder writes no line breaks.
            return Base64.getEncoder().encodeToString(sealed);
        } catch (Exception e) {
            // Cipher errors become an unchecked IllegalStateException, so encrypt declares no
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
