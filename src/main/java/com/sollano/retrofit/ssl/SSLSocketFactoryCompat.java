/*
 * SSLSocketFactory that creates its sockets from a TLS SSLContext which trusts through
 * MyX509TrustManager. Every createSocket overload delegates to that context's factory and then
 * passes the socket through enable before returning it. Cipher-suite queries go straight to the
 * delegate.
 */
package com.sollano.retrofit.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * 类描述：在旧系统(API 19 及以下)上为套接字打开 TLSv1.1 与 TLSv1.2
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {
    private static final String[] PROTOCOLS = {"TLSv1", "TLSv1.1", "TLSv1.2"};
    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers and a null SecureRandom leave those to the provider's defaults; only
        // the trust side is set here.
        context.init(null, new TrustManager[]{new MyX509TrustManager()}, null);
        delegate = context.getSocketFactory();
    }

    /**
     * setEnabledProtocols replaces the socket's whole list, so any protocol outside PROTOCOLS is
     * turned off even where the platform would enable it; sockets that are not SSLSocket come back
     * unchanged.
     */
    private Socket enable(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        return enable(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(delegate.createSocket(address, port, localAddress, localPort));
    }
}
