/*
 * Apache HttpClient socket factory that takes its TLS sockets from a caller-supplied SSLContext,
 * so that context's key and trust settings govern the handshake. When layering TLS over an already
 * open socket, it also checks the host name with the verifier set on this factory, which
 * ScorePostTask sets to the browser-compatible one.
 */
package cz.syvarex.space.hustle;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustingSocketFactory2 extends SSLSocketFactory {
    SSLContext sslContext;

    TrustingSocketFactory2(SSLContext context) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super((KeyStore) null);
        sslContext = context;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket from the context; connecting it is left to the caller.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // The certificate must name the host, as with a direct connection.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
