/*
 * Static wrapper around one shared asynchronous HTTP client and one synchronous client, both with
 * 120-second timeouts. Each request method first sets basic authentication on its client:
 * getRefreshToken supplies the user and getAccessToken the key. It then installs an SSL factory
 * built from a bundled keystore and only then sends the request. These settings are stored on the
 * shared client, so they stay in force for every later request through it. Both token getters read
 * values cached on the App singleton and load them when missing.
 */
package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.views.App;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class ApiClient {
    /**
     * Created in the static initializer with an override that gives each request its own HTTP
     * context.
     */
    private static com.loopj.android.http.AsyncHttpClient asyncClient = null;
    private static SyncHttpClient syncClient = null;
    /**
     * Replaced on each successful createSslSocketFactory call; a failed build returns whatever was
     * stored before, which is null if no build has succeeded yet.
     */
    private static MySSLSocketFactory sslSocketFactory;

    /**
     * 120,000 ms, the same 120 seconds given to the async client.
     */
    private static int timeoutMillis = 120000;

    static {
        // Each request gets a context of its own over the client's shared one: requests running at once on
        // the client's threads wrote their connection into the one shared context, and a request that read
        // another's finished connection failed ("Connection has been shut down") with no reply.
        asyncClient = new com.loopj.android.http.AsyncHttpClient() {
            @Override
            protected com.loopj.android.http.AsyncHttpRequest newAsyncHttpRequest(cz.msebera.android.httpclient.impl.client.DefaultHttpClient client,
                    cz.msebera.android.httpclient.protocol.HttpContext httpContext, cz.msebera.android.httpclient.client.methods.HttpUriRequest uriRequest,
                    String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler, Context context) {
                // The new BasicHttpContext has the shared context as its parent. Lookups fall back
                // to shared values, while attributes written during this request stay in the new
                // context.
                return super.newAsyncHttpRequest(client, new cz.msebera.android.httpclient.protocol.BasicHttpContext(httpContext), uriRequest,
                        contentType, responseHandler, context);
            }
        };
        asyncClient.setTimeout(120 * 1000);


        syncClient = new SyncHttpClient();
        syncClient.setTimeout(timeoutMillis);

    }

    public static void addHeader(String name, String value) {
        // The header is kept on the async client and sent with every later request from it; the
        // sync client does not get it.
        asyncClient.addHeader(name, value);
    }

    public static void get(Context context, String urlString, cz.msebera.android.httpclient.entity.StringEntity entity,
            com.loopj.android.http.AsyncHttpResponseHandler responseHandler) {
        // setBasicAuth takes username then password, so the API user is sent as the username and
        // the API key as the password.
        asyncClient.setBasicAuth(getRefreshToken(context), getAccessToken(context));
        asyncClient.setSSLSocketFactory(createSslSocketFactory(context));
        // Logs the request URL at error level.
        Log.e("Url", "" + urlString);
        asyncClient.get(context, urlString, entity, "application/json", responseHandler);
    }

    public static void getWithParams(Context context, String urlString, RequestParams params,
            com.loopj.android.http.AsyncHttpResponseHandler responseHandler) {
        asyncClient.setBasicAuth(getRefreshToken(context), getAccessToken(context));
        asyncClient.setSSLSocketFactory(createSslSocketFactory(context));
        // The params are sent as a query string, and unlike get, no Android context is passed to
        // the client.
        asyncClient.get(urlString, params, responseHandler);
    }

    public static void postJson(Context context, String urlString, cz.msebera.android.httpclient.entity.StringEntity entity,
            com.loopj.android.http.AsyncHttpResponseHandler responseHandler) {
        // Caps the async client at three simultaneous connections; the cap stays in place for
        // later get calls too.
        asyncClient.setMaxConnections(3);
        asyncClient.setBasicAuth(getRefreshToken(context), getAccessToken(context));
        asyncClient.setSSLSocketFactory(createSslSocketFactory(context));
        asyncClient.post(context, urlString, entity, "application/json", responseHandler);
    }

    public static void putJson(Context context, String urlString, cz.msebera.android.httpclient.entity.StringEntity entity,
            com.loopj.android.http.AsyncHttpResponseHandler responseHandler) {
        asyncClient.setMaxConnections(3);
        asyncClient.setBasicAuth(getRefreshToken(context), getAccessToken(context));
        asyncClient.setSSLSocketFactory(createSslSocketFactory(context));
        asyncClient.put(context, urlString, entity, "application/json", responseHandler);
    }

    public static void getSync(Context context, String urlString, RequestParams params,
            com.loopj.android.http.BlackholeHttpResponseHandler responseHandler) {
        // Runs on the calling thread and returns only after the handler has been called.
        syncClient.setBasicAuth(getRefreshToken(context), getAccessToken(context));
        syncClient.setSSLSocketFactory(createSslSocketFactory(context));
        syncClient.get(context, urlString, params, responseHandler);
    }

    /**
     * Returns the API key and reloads it into App first when it is null or empty. If anything
     * throws, the error is reported and an empty string is returned.
     */
    public static String getAccessToken(Context context) {
        String apiKey = "";

        try {
            if (App.getInstance().getApiKey() == null) {
                App.getInstance().loadApiKey();
                apiKey = App.getInstance().getApiKey();
            } else {
                if (App.getInstance().getApiKey().isEmpty()) {
                    App.getInstance().loadApiKey();
                    apiKey = App.getInstance().getApiKey();
                } else
                    apiKey = App.getInstance().getApiKey();
            }

        } catch (Exception e) {
            AppUtils.reportError(e, context, null);

        }

        return apiKey;
    }

    /**
     * Returns the API user. Whether the user is reloaded first depends on the API key being null
     * or empty, and in every branch the user is then read from App. If anything throws, the error
     * is reported and an empty string is returned.
     */
    public static String getRefreshToken(Context context) {
        String apiUser = "";

        try {
            if (App.getInstance().getApiKey() == null) {
                App.getInstance().loadApiUser();
                apiUser = App.getInstance().getApiUser();
            } else {
                if (App.getInstance().getApiKey().isEmpty()) {
                    App.getInstance().loadApiUser();
                    apiUser = App.getInstance().getApiUser();
                } else
                    apiUser = App.getInstance().getApiUser();
            }

        } catch (Exception e) {
            AppUtils.reportError(e, context, null);

        }
        return apiUser;
    }

    private static MySSLSocketFactory createSslSocketFactory(Context context) {
        try {
            // A BKS keystore is loaded from the raw resource certificate1, and its certificates
            // become the only trust anchors for these connections.
            KeyStore localTrustStore = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(
                    R.raw.certificate1);
            localTrustStore.load(in, "KEYSTORE_PASSWORD".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(localTrustStore);
            final SSLContext trustedContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so the client presents no certificate of its own, and
            // default randomness is used.
            trustedContext.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = new MySSLSocketFactory(
                    localTrustStore) {
                @Override
                public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                    // Wraps an already connected socket in TLS from the trusted context, then
                    // checks the host name against the server certificate; verify throws if they
                    // do not match.
                    SSLSocket sslSocket = (SSLSocket) trustedContext.getSocketFactory().createSocket(socket, host, port, autoClose);
                    getHostnameVerifier().verify(host, sslSocket);
                    return sslSocket;
                }

                @Override
                public Socket createSocket() throws IOException {
                    return trustedContext.getSocketFactory().createSocket();
                }
            };
            // These browser-compatible host name rules are the ones the verify call in
            // createSocket applies.
            sslSocketFactory
                    .setHostnameVerifier(cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e1) {
            // On any failure the stack trace is printed and the previously stored factory is
            // returned unchanged.
            e1.printStackTrace();
        }
        return sslSocketFactory;
    }
}
