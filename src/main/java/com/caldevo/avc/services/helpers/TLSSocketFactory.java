/*
 * Every createSocket overload hands its arguments to one wrapped platform factory, then passes the
 * new socket through enableTLS before returning it. The cipher-suite queries go straight to that
 * factory. Building one can fail with the checked exceptions from SSLContext.
 */
package com.caldevo.avc.services.helpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS socket factory with TLS 1.2 enabled on every socket it makes (older Android
 * versions support it but leave it off); the protocols already enabled stay enabled.
 */
public class TLSSocketFactory extends SSLSocketFactory {
    private static final String TLS_1_2 = "TLSv1.2";

    private final SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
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
    public Socket createSocket() throws IOException {
        // The protocols are changed before the caller connects or handshakes, so they apply to
        // that handshake.
        return enableTLS(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTLS(Socket socket) {
        // Any socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Checked first because setEnabledProtocols throws IllegalArgumentException for a
            // protocol the socket does not support.
            if (Arrays.asList(sslSocket.getSupportedProtocols()).contains(TLS_1_2)) {
                // LinkedHashSet keeps the existing order and drops a duplicate. For example,
                // enabled [TLSv1, TLSv1.1] becomes [TLSv1, TLSv1.1, TLSv1.2], and a list that
                // already has TLSv1.2 is left as it was.
                Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
                protocols.add(TLS_1_2);
                sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
            }
        }
        return socket;
    }
}
