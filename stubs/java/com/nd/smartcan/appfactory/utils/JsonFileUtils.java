// Stand-in for the app factory host's JSON file reader: a local file, or an http(s) URL.
package com.nd.smartcan.appfactory.utils;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.URL;

public class JsonFileUtils {
    /** The text of the file or URL, or null when it cannot be read. */
    public static String getJsonStringFromHttpOrLocal(String pathOrUrl) {
        try (InputStream in = pathOrUrl.startsWith("http") ? new URL(pathOrUrl).openStream() : new FileInputStream(pathOrUrl)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
