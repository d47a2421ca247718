/*
 * Produces hex MD5 digests of strings. sign joins its arguments in order and hashes the UTF-8
 * bytes. MD5Encode hashes with the named charset, or with the platform default when the name is
 * null or blank. The byte helpers render each digest byte as two lowercase hex digits.
 */
package com.sollano.analyse.utils;

import java.security.MessageDigest;

/**
 * MD5 加密工具类
 */
public class MD5Utils {

    /**
     * MD5加密，自定义编码
     * @param password 加密前文字
     * @param encoding 加密编码
     * @return 加密后的文字
     */
    public static String MD5Encode(String password, String encoding) {
        // If the charset name is unknown, the exception is swallowed and the input text is
        // returned unchanged; a null input returns null.
        String encodeStr = "";
        try {
            encodeStr = password;
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            if (encoding == null || "".equals(encoding)) {
                encodeStr = byteArrayToHexString(md5.digest(encodeStr.getBytes()));
            } else {
                encodeStr = byteArrayToHexString(md5.digest(encodeStr.getBytes(encoding)));
            }
        } catch (Exception e) {
        }
        return encodeStr;
    }

    /**
     * 转换字节数组为16进制字串
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    /**
     * 转换 byte 为16进制
     * @param b 要转换的 byte
     * @return 16进制格式
     */
    public static String byteToHexString(byte b) {
        // Java bytes are signed, so negatives are shifted by 256: -1 becomes 255, giving d1 15 and
        // d2 15, which renders as "ff".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }

    public static final String[] hexDigIts = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * Arguments are joined with no separator, so sign("ab", "c") and sign("a", "bc") give the same
     * digest.
     */
    public static String sign(String... args) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String arg : args) {
            stringBuilder.append(arg);
        }
        return MD5Encode(stringBuilder.toString(), "utf-8");
    }

}
