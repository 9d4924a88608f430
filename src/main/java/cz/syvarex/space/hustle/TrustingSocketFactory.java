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

/**
 * SSL socket factory whose sockets come from the given SSLContext.
 */
public class TrustingSocketFactory extends SSLSocketFactory
{
    SSLContext sslContext;

    TrustingSocketFactory(SSLContext sslContext) throws KeyManagementException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableKeyException {
        // The base constructor gets a null KeyStore. Both createSocket overloads below delegate to
        // sslContext instead of the base setup; the base's host name verifier still applies.
        super((KeyStore) null);

        this.sslContext = sslContext;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        // Layered variant used when wrapping an existing connection to host and port; the
        // certificate must name that host.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
