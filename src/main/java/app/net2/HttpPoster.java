/*
 * Uploads a file's raw bytes as the body of an HTTP POST and returns the response text. postFile
 * checks the file, opens a connection with chunked streaming and ten-second timeouts, and copies
 * any non-null headers. It then streams the file and reads the body only on status 200. Every
 * failure is logged and becomes an empty string, and the finally block disconnects and closes all
 * streams.
 */
package app.net2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class HttpPoster {
    public static String postFile(String domain, File file, Map<String, String> header) {
        String response = "";
        // Missing or empty files return the empty string without any network call.
        if (file == null || !file.exists() || file.length() < 1) {
            return response;
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        InputStream isr = null;
        BufferedReader br = null;
        try {
            URL url = new URL(domain);
            conn = (HttpURLConnection) url.openConnection();
            // Chunked mode sends the body in 1024-byte chunks, so the whole file is never buffered
            // and no Content-Length is needed.
            conn.setChunkedStreamingMode(1024);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            if (header != null) {
                Set<String> keys = header.keySet();
                for (String head : keys) {
                    String value = header.get(head);
                    // Headers with null values are skipped rather than sent.
                    if (value != null) {
                        conn.setRequestProperty(head, value);
                    }
                }
            }

            os = conn.getOutputStream();
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();

            // Any non-200 status, including other 2xx codes, skips reading and returns the empty
            // string.
            if (200 == conn.getResponseCode()) {
                StringBuilder builder = new StringBuilder();
                isr = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(isr, "UTF-8"));
                String respLine = null;
                while ((respLine = br.readLine()) != null) {
                    // Each line gets a newline appended, so a body "ok" with no trailing newline
                    // comes back as "ok\n".
                    builder.append(respLine).append("\n");
                }
                response = builder.toString();
                // Returning here still runs the finally block, so the connection and streams are
                // released.
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return response;
    }
}
