/*
 * AES text decryption helper whose cipher builder is shared with EncryptionUtils2, so encryption
 * and decryption derive the key and IV the same way.
 */
package com.sollano.vimeo;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The live-TV payload cipher: AES/CBC/PKCS5Padding over UTF-8 text carried as Base64. The key is the UTF-8 bytes of
 * the key string zero-padded to 16, 24 or 32 bytes (the first length that holds it, cut at 32); the IV is the UTF-8
 * bytes of the IV string zero-padded or cut to 16.
 */
public class EncryptionUtils {

    public static String decrypt(String data, String key, String iv) throws Exception {
        // A wrong key or IV, or corrupt input, surfaces as an exception thrown from decoding or
        // from doFinal to the caller.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }

    static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        // Lengths count UTF-8 bytes, not characters: a 20-byte key gets four zero bytes to reach
        // 24, and a 40-byte key is cut to 32.
        byte[] keyBytes = Arrays.copyOf(k, k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32);
        byte[] ivBytes = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}
