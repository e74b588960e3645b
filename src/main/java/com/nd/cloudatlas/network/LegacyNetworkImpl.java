/*
 * Uploads collected data and fetches tracking configuration over HTTP. sendCollectedData turns a
 * CollectedData into a string with LegacyConvertor, gzips and POSTs it through httpPost to the
 * collect path under the app key, and reports success only when httpPost returns exactly
 * "Success". getServeConfig fetches the config path through doGet and parses the body with
 * ServeConfig.createFromString. Both URLs are built from the host fields in Constant and the key
 * from AppInfoResolver.
 */
package com.nd.cloudatlas.network;

import android.util.Log;

import com.nd.cloudatlas.data.CollectedData;
import com.nd.cloudatlas.data.ServeConfig;
import com.nd.cloudatlas.log.LogProxy;
import com.nd.cloudatlas.utils.AppInfoResolver;
import com.nd.cloudatlas.utils.Constant;
import com.nd.cloudatlas.utils.LegacyConvertor;
import com.nd.sdp.imapp.fix.Hack;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class LegacyNetworkImpl implements INetwork {
    private static final boolean USE_NATIVE_NETWORK = false;

    /**
     * The guarded statement never runs, because Boolean.FALSE unboxes to false, so construction
     * has no other effect.
     */
    public LegacyNetworkImpl() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns false when the converter yields null (nothing to send), when any exception is
     * thrown, or when the reply is not "Success"; exceptions are logged, not rethrown.
     */
    @Override
    public boolean sendCollectedData(CollectedData data) {
        boolean success = false;
        try {
            String postStr = LegacyConvertor.convert(data);
            if (postStr == null) {
                LogProxy.d("No need to upload");
            } else {
                LogProxy.d("Upload" + postStr);
                String result = httpPost(Constant.HOST + "v0.1/" + AppInfoResolver.getAppKey() + "/action/collect?patch=v0.1", postStr);
                // httpPost maps an empty or blank 200 body to "Success", so a 200 reply with any
                // non-blank body is returned as that text and counts as a failure here.
                if ("Success".equals(result)) {
                    success = true;
                }
            }
        } catch (Exception ex) {
            LogProxy.e("UploadData Error:" + ex.getMessage(), ex);
        }
        return success;
    }

    /**
     * doGet turns every status outside 200–299 into an IOException, so any failed request returns
     * null here before parsing is attempted.
     */
    @Override
    public ServeConfig getServeConfig() {
        String serveConfigStr;
        try {
            serveConfigStr = doGet(Constant.CONFIG_HOST + "v0.1/config/tracking/" + AppInfoResolver.getAppKey());
        } catch (IOException e) {
            e.printStackTrace();
            LogProxy.d("ServeConfig request result =fail");
            return null;
        }
        LogProxy.d("ServeConfig request result = success :" + serveConfigStr);
        return ServeConfig.createFromString(serveConfigStr);
    }

    /**
     * Returns a status string instead of throwing for the caught IO errors: "Success", the server
     * body, an error-code message, or stack-trace text. Other exceptions disconnect and then
     * propagate.
     */
    private static String httpPost(String urlStr, String data) {
        LogProxy.d("httpPost start,urlStr:" + urlStr);
        String reason = "";
        HttpURLConnection conn = null;
        try {
            try {
                conn = (HttpURLConnection) new URL(urlStr).openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Encoding", "gzip");
                // The body is compressed in memory before writing so Content-Length can carry the
                // compressed size; for example, a 5000-byte string that gzips to 800 bytes is sent
                // with Content-Length 800.
                byte[] dataBytes = data.getBytes("UTF-8");
                int originLen = dataBytes.length;
                ByteArrayOutputStream gzipContent = new ByteArrayOutputStream();
                GZIPOutputStream gzipOut = new GZIPOutputStream(gzipContent);
                gzipOut.write(dataBytes);
                gzipOut.flush();
                // Closing the gzip stream writes its trailer, so the bytes must be taken only
                // after this; reading gzipContent earlier would give a truncated stream.
                gzipOut.close();
                byte[] gzipBytes = gzipContent.toByteArray();
                int gzipLen = gzipBytes.length;
                LogProxy.d("httpPost body data,originLen:" + originLen + ",gzipLen:" + gzipLen);
                conn.setRequestProperty("Content-Length", String.valueOf(gzipLen));
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(gzipBytes);
                out.flush();
                out.close();
                int responseCode = conn.getResponseCode();
                LogProxy.d("httpPost response,responseCode:" + responseCode);
                if (responseCode == 200) {
                    InputStream inputStream = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int len = inputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        bos.write(buffer, 0, len);
                    }
                    inputStream.close();
                    bos.close();
                    // Decoded with the platform default charset, not the UTF-8 used for the
                    // request.
                    String result = new String(bos.toByteArray());
                    reason = (!"".equals(result) && result.trim().length() != 0) ? result : "Success";
                } else {
                    LogProxy.w("Upload failed, error code = " + responseCode);
                    // Any code other than 200, other 2xx codes included, is treated as failure and
                    // described with the status line text.
                    reason = "Upload failed, error code = " + responseCode + ";" + conn.getResponseMessage();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (MalformedURLException e) {
                LogProxy.e("UploadData MalformedURLException:" + Log.getStackTraceString(e));
                // Only stack-trace text is appended, so the returned string can never equal
                // "Success" and the caller treats it as failure.
                reason = reason + Log.getStackTraceString(e);
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (UnsupportedEncodingException e) {
                LogProxy.e("UploadData UnsupportedEncodingException:" + Log.getStackTraceString(e));
                reason = reason + Log.getStackTraceString(e);
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (ProtocolException e) {
                LogProxy.e("UploadData ProtocolException:" + Log.getStackTraceString(e));
                reason = reason + Log.getStackTraceString(e);
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
                LogProxy.e("UploadData IOException:" + Log.getStackTraceString(e));
                reason = reason + Log.getStackTraceString(e);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            LogProxy.d("httpPost end, reason:" + reason);
            return reason;
        } catch (Throwable th) {
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
    }

    /**
     * Returns the body with line breaks dropped, since lines are appended without separators. A
     * 400 with a non-blank error body throws IOException carrying that body; other failing
     * statuses throw "<code> <message>". The connection is disconnected in finally whenever it was
     * opened.
     */
    public static String doGet(String url) throws IOException {
        HttpURLConnection con = null;
        try {
            // The scheme check ignores case; HTTPS connections are given the JVM default SSL
            // socket factory explicitly.
            if (url.toLowerCase().startsWith("https://")) {
                HttpsURLConnection httpscon = (HttpsURLConnection) new URL(url).openConnection();
                httpscon.setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
                con = httpscon;
            } else {
                con = (HttpURLConnection) new URL(url).openConnection();
            }
            con.setRequestMethod("GET");
            con.setUseCaches(false);
            con.setDoInput(true);
            int code = con.getResponseCode();
            LogProxy.w("request config, request code = " + code);
            if (code < 200 || code >= 300) {
                if (code == 400 && con.getErrorStream() != null) {
                    StringBuilder sb = new StringBuilder(1024);
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getErrorStream()));
                    for (String line = br.readLine(); line != null; line = br.readLine()) {
                        sb.append(line);
                    }
                    String s = sb.toString().trim();
                    if (s.length() > 0) {
                        throw new IOException(s);
                    }
                }
                throw new IOException(code + " " + con.getResponseMessage());
            }
            // A content length of -1 means unknown, so 1024 is used; this value only presizes the
            // builder and does not limit the read.
            StringBuilder sb = new StringBuilder(con.getContentLength() == -1 ? 1024 : con.getContentLength());
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
