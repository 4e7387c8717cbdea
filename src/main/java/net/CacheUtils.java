/*
 * Builds the form body, sends it on one HttpURLConnection and returns the reply text only for
 * status 200; any other status or an IOException gives null, and the connection is disconnected on
 * every path.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP form POST, called on a worker thread: the map goes out as
 * application/x-www-form-urlencoded with the given headers, the reply body comes back (null when
 * the request fails).
 */
public class CacheUtils {

    public static String post(String url, Map<String, String> form, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Keys and values are URL-encoded as UTF-8 in the map's iteration order, and a null
            // value is sent as empty. For example, {a: "x y", b: null} gives "a=x+y&b=".
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and each read wait at most 10 s before an IOException ends the call with
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Caller headers are set after the content type, so one of the same name replaces it.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            // Any status other than 200, including 201 or 204, returns null without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads to the end of the stream with no size limit, so the whole reply is held in
            // memory.
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after every return, including the null ones.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
