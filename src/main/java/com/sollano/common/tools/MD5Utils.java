/*
 * Produces lowercase hex MD5 digests of strings. MD5Encode hashes a string's bytes in the given
 * charset, or the platform default when it is null or empty, and byteToHexString turns each byte
 * into two characters from hexDigIts. contentSign prepends a stored token, falling back to
 * COMMON_TOKEN when that is empty, then concatenates the parts and hashes them in UTF-8, while
 * sign hashes the parts alone.
 */
package com.sollano.common.tools;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Utils {
    public final static String[] hexDigIts = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * 用于获取一个String的md5值
     */
    public static String MD5Encode(String str, String charset) {
        String md5str = null;
        try {
            md5str = new String(str);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bs = null;
            if (charset == null || "".equals(charset)) {
                bs = md5.digest(md5str
                        .getBytes());
            } else {
                bs = md5.digest(md5str
                        .getBytes(charset));
            }
            md5str = byteArrayToHexString(bs);
        } catch (Exception e) {
        }
        // If hashing fails, for example on an unknown charset name, md5str still holds the input
        // text and that is returned; a null str returns null.
        return md5str;
    }

    /**
     * 转换字节数组为16进制字串
     *
     * @param b
     *            字节数组
     * @return 16进制字串
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }
    /**
     * 转换byte到16进制
     *
     * @param b
     *            要转换的byte
     * @return 16进制格式
     */
    public static String byteToHexString(byte b) {
        // A byte is signed, so negatives shift up by 256: -1 becomes 255, giving d1 = 15, d2 = 15
        // and "ff"; 10 gives "0a".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }

    public final static String COMMON_TOKEN = "YOUR_COMMON_TOKEN";

    /**
     * 初始化网络请求里的signstr
     */
    public static String contentSign(String... content) {
        String _COMMON_TOKEN = SPUtils.Companion.getInstance().getContentToken();
        if (TextUtils.isEmpty(_COMMON_TOKEN)) {
            _COMMON_TOKEN = COMMON_TOKEN;
        }
        StringBuilder sb = new StringBuilder(
                _COMMON_TOKEN);
        // Parts are joined with no separator, so ("ab", "c") and ("a", "bc") produce the same
        // signature.
        for (String value : content) {
            sb.append(value);
        }
        return MD5Encode(sb.toString(), "utf-8");
    }

    /**
     * 初始化网络请求里的signstr
     */
    public static String sign(String... content) {
        StringBuilder sb = new StringBuilder();
        for (String value : content) {
            sb.append(value);
        }
        return MD5Encode(sb.toString(), "utf-8");
    }
}
