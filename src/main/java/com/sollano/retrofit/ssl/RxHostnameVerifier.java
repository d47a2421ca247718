/*
 * Delegates every hostname check to the platform's default HTTPS hostname verifier, so this
 * verifier accepts exactly what the default accepts.
 */
package com.sollano.retrofit.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 类描述：按系统默认规则校验主机名
 */
public class RxHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
