/*
 * Sends fifteen string values in the background as an HTTPS form post, with fields p1 to p15. It
 * sets up a TLS context and short timeouts, registers TrustingSocketFactory2 for https, then runs
 * the post through a second client that shares the first one's connection manager. The HTTP
 * response is not examined, and whenever the method returns, it returns null.
 */
package cz.syvarex.space.hustle;

import android.os.AsyncTask;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class ScorePostTask extends AsyncTask {
    ScorePostTask(SpaceHustleActivity activity, AdLoader adLoader) {

    }

    protected Object doInBackground(Object[] objects) {
        // The argument array must be a String[] with at least 15 entries; params[i] is sent as
        // field p(i+1). A shorter array throws ArrayIndexOutOfBoundsException here, before the
        // try, so the catch does not handle it. Entries past the fifteenth are ignored.
        String[] params = (String[]) objects;
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(15);
        nameValuePairs.add(new BasicNameValuePair("p1", params[0]));
        nameValuePairs.add(new BasicNameValuePair("p2", params[1]));
        nameValuePairs.add(new BasicNameValuePair("p3", params[2]));
        nameValuePairs.add(new BasicNameValuePair("p4", params[3]));
        nameValuePairs.add(new BasicNameValuePair("p5", params[4]));
        nameValuePairs.add(new BasicNameValuePair("p6", params[5]));
        nameValuePairs.add(new BasicNameValuePair("p7", params[6]));
        nameValuePairs.add(new BasicNameValuePair("p8", params[7]));
        nameValuePairs.add(new BasicNameValuePair("p9", params[8]));
        nameValuePairs.add(new BasicNameValuePair("p10", params[9]));
        nameValuePairs.add(new BasicNameValuePair("p11", params[10]));
        nameValuePairs.add(new BasicNameValuePair("p12", params[11]));
        nameValuePairs.add(new BasicNameValuePair("p13", params[12]));
        nameValuePairs.add(new BasicNameValuePair("p14", params[13]));
        nameValuePairs.add(new BasicNameValuePair("p15", params[14]));

        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // default trust managers: server certificates are validated
            ctx.init(null, null, new SecureRandom());
            HttpParams httpParams = new BasicHttpParams();
            // The connection may take up to 6 seconds to open and each read may wait up to 10
            // seconds. Past either limit an exception is thrown, and the catch turns it into a
            // null result.
            HttpConnectionParams.setConnectionTimeout(httpParams, 6000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);

            // https sockets come from ctx through this factory. The browser-compatible verifier
            // set next is what the factory checks host names with when it layers TLS over an
            // existing socket.
            SSLSocketFactory ssf = new TrustingSocketFactory2(ctx);
            ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            ClientConnectionManager ccm = httpClient.getConnectionManager();
            SchemeRegistry sr = ccm.getSchemeRegistry();
            // Registering this scheme under https on port 443 routes every https request through
            // this connection manager to this factory.
            sr.register(new Scheme("https", ssf, 443));


            // The second client shares the first one's connection manager and parameters, so it
            // uses the registered https scheme and both timeouts.
            DefaultHttpClient httpClient2 = new DefaultHttpClient(ccm, httpClient.getParams());
            HttpPost httpPost = new HttpPost("https://www.space-scores.example/spacehustle/s.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            httpClient2.execute(httpPost);
            ccm.shutdown();

            return null;
        } catch (Exception ee) {
            return null;
        }
    }
}
