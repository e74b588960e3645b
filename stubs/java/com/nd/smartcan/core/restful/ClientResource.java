// Replacement for the maker's REST client: real HTTP (HttpURLConnection) to one URL, through the
// application interceptors of SecurityDelegate. Each request carries the signed-in user's id in
// the X-User-Id header, unless the option "_maf_no_authorization" is true.
package com.nd.smartcan.core.restful;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.http.Interceptor;
import com.nd.smartcan.core.security.SecurityDelegate;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientResource {
    public static final String USER_HEADER = "X-User-Id";
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final String mUrl;
    private Map<String, Object> mOptions = new HashMap<>();

    public ClientResource(String url) {
        mUrl = url;
    }

    public void setOptions(Map<String, Object> options) {
        mOptions = options;
    }

    public String get() throws ResourceException {
        return send(NetworkRequest.GET, null);
    }

    public String post(String body) throws ResourceException {
        return send(NetworkRequest.POST, body);
    }

    public String delete() throws ResourceException {
        return send(NetworkRequest.DELETE, null);
    }

    /** Sends the request and answers the body; an answer of 400 or more throws with its status and body. */
    public String send(int method, String body) throws ResourceException {
        List<Header> headers = new ArrayList<>();
        headers.add(new BasicHeader("Content-Type", "application/json; charset=utf-8"));
        if (!Boolean.TRUE.equals(mOptions.get("_maf_no_authorization")) && !UCManager.getInstance().isGuest()) {
            headers.add(new BasicHeader(USER_HEADER, String.valueOf(UCManager.getInstance().getCurrentUserId())));
        }
        HttpResponse response = new Chain(0).proceed(new NetworkRequest(method, mUrl, body, headers));
        String text;
        try {
            text = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            throw new ResourceException(Status.CONNECTOR_ERROR_UNKNOWN, null, e);
        }
        int code = response.getStatusLine().getStatusCode();
        if (code >= 400) {
            throw new ResourceException(new Status(code), text, null);
        }
        return text;
    }

    private static class Chain implements Interceptor.Chain {
        private final int mIndex;
        private NetworkRequest mRequest;

        Chain(int index) {
            mIndex = index;
        }

        @Override
        public NetworkRequest getNetworkRequest() {
            return mRequest;
        }

        @Override
        public HttpResponse proceed(NetworkRequest request) throws ResourceException {
            mRequest = request;
            List<Interceptor> interceptors = SecurityDelegate.getInstance().getApplicationInterceptors();
            if (mIndex < interceptors.size()) {
                Chain next = new Chain(mIndex + 1);
                next.mRequest = request;
                return interceptors.get(mIndex).intercept(next);
            }
            return execute(request);
        }
    }

    private static HttpResponse execute(NetworkRequest request) throws ResourceException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(METHODS[request.getMethod()]);
            for (Header header : request.getHeaders()) {
                conn.setRequestProperty(header.getName(), header.getValue());
            }
            if (request.getOutput() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.getOutput().getBytes("UTF-8"));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                in.close();
            }
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
            response.setEntity(new ByteArrayEntity(bytes.toByteArray()));
            return response;
        } catch (SocketTimeoutException e) {
            throw new ResourceException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT, null, e);
        } catch (IOException e) {
            throw new ResourceException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED, null, e);
        }
    }
}
