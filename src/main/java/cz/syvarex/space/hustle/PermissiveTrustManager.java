/*
 * Acts as an X509TrustManager that hands client and server certificate checks to the platform's
 * default X509 trust manager. A chain the platform rejects makes these methods throw
 * CertificateException. The delegate is looked up again on every call and not kept in a field. If
 * no delegate can be found, the checks throw, while getAcceptedIssuers returns an empty array.
 */
package cz.syvarex.space.hustle;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PermissiveTrustManager implements X509TrustManager {
    public void checkClientTrusted(X509Certificate[] c, String a) throws CertificateException {
        platformTrustManager().checkClientTrusted(c, a);
    }

    public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(cert, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    /**
     * Passing a null KeyStore to the factory loads the platform's default trust store. The first
     * X509TrustManager in the factory's list is returned. A GeneralSecurityException is rethrown
     * wrapped in CertificateException, and a list with no X509 manager reaches the final throw.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager)
                    return (X509TrustManager) tm;
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }


}
