/*
 * Wraps one HttpURLConnection for a single URL. connect opens it with the stored request headers,
 * a 5000 ms connect timeout and a read timeout from FusionEngine config. readString or
 * downloadToFile then read the body and release the connection. Failures come back as negative
 * ERROR_* codes rather than exceptions. The connection and the buffered stream are kept in fields,
 * so the header getters, getResponseCode and isNotModified need connect to have set connection
 * first.
 */
package app.bravebex;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.download.IoUtils;

import com.didi.onehybrid.FusionEngine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@Deprecated
public class HttpFetcher {

	public final String url;

	/**
	 * Set by connect only when openConnection returns an HttpURLConnection; it stays null after a
	 * malformed URL.
	 */
	public HttpURLConnection connection;
	/**
	 * Built on the first getBufferedStream call and returned unchanged on later calls.
	 */
	public BufferedInputStream bufferedStream;

	public Map<String, String> requestHeaders;

	public static final int CONNECT_TIMEOUT = 5000;
	/**
	 * Milliseconds. READ_TIMEOUT applies only when the "read_timeout" config value is not an
	 * Integer.
	 */
	public static final int READ_TIMEOUT = 10000;

	/**
	 * Results of connect. The negative values are failures, and ERROR_IO and ERROR_TIMEOUT are
	 * also returned by getResponseCode in place of an HTTP status.
	 */
	public static final int SUCCESS = 0;
	public static final int ERROR_NOT_HTTP = -100;
	public static final int ERROR_BAD_URL = -101;
	public static final int ERROR_IO = -102;
	public static final int ERROR_TIMEOUT = -103;

	public HttpFetcher(String url) {
		this.url = url;
		requestHeaders = new HashMap<>(1);
	}

	/**
	 * A null map is replaced by an empty one, so getRequestHeaders returns a map even when null is
	 * passed.
	 */
	public HttpFetcher(String url, Map<String, String> headers){
		this.url = url;
		requestHeaders = headers;
		if (requestHeaders == null){
			requestHeaders = new HashMap<>(1);
		}
	}

	public static HttpURLConnection getConnection(HttpFetcher fetcher) {
		return fetcher.connection;
	}

	public String getHeaderField(String name) {
		return connection.getHeaderField(name);
	}

	public Map<String, List<String>> getHeaderFields() {
		return connection.getHeaderFields();
	}

	public Map<String, String> getRequestHeaders() {
		return requestHeaders;
	}

	/**
	 * Returns true only when connect succeeds, the status is 200, a stream is available and
	 * IoUtils.copy reports success. An IOException is printed and yields false, and the finally
	 * block disconnects whenever the file is non-null.
	 */
	public boolean downloadToFile(File file) {
		if (file == null) {
			return false;
		}
		boolean isSuccess = false;
		try {
			if (connect(false) == SUCCESS && getResponseCode() == HttpURLConnection.HTTP_OK) {
				BufferedInputStream in = getBufferedStream();
				if (in != null) {

					if (!file.exists()) {
						file.createNewFile();
					}
					file.createNewFile();

					try (FileOutputStream fos = new FileOutputStream(file)) {
						isSuccess = IoUtils.INSTANCE.copy(in, fos);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			disconnect();
		}
		return isSuccess;
	}

	/**
	 * Returns the decoded body of a 200 response and an empty string for any other status or a
	 * failed connect.
	 */
	public String readString() {
		String content = "";

		int status = connect(false);
		if (status == SUCCESS) {
			BufferedInputStream in = null;
			try {
				if (getResponseCode() == HttpURLConnection.HTTP_OK) {
					in = getBufferedStream();
					if (in != null) {
						content = IoUtils.INSTANCE.readText(in);
					}
				}
			} finally {
				IoUtils.INSTANCE.closeQuietly(in);
				disconnect();
			}
		}
		return content;
	}

	public BufferedInputStream getBufferedStream() {
		if (connection != null && bufferedStream == null) {
			try {
				InputStream in = connection.getInputStream();
				// A gzip Content-Encoding is unwrapped here, so callers read decompressed bytes.
				// On an IOException the trace is printed, and null comes back if no stream was
				// built earlier.
				if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
					in = new GZIPInputStream(in);
				}
				bufferedStream = new BufferedInputStream(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bufferedStream;
	}

	public int getResponseCode() {
		int result;
		try {
			result = connection.getResponseCode();
		} catch (IOException e) {
			// Maps errors the same way connect does: a SocketTimeoutException gives ERROR_TIMEOUT
			// (-103), and any other IOException gives ERROR_IO (-102).
			result = e instanceof SocketTimeoutException ? ERROR_TIMEOUT : ERROR_IO;
		}
		return result;
	}

	/**
	 * Counts the response as unchanged on a 304. It also does so on a 200 whose ETag or
	 * Last-Modified equals the stored lower-case "if-none-match" or "if-modified-since" entry. For
	 * example, ETag "abc" with cachedHeaders {if-none-match="abc"} returns true. A null or empty
	 * map returns false without reading the status.
	 */
	public boolean isNotModified(Map<String, String> cachedHeaders) {
		if ((cachedHeaders == null) || cachedHeaders.isEmpty()){
			return false;
		}
		int responseCode = getResponseCode();
		if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED){
			return true;
		}
		if (responseCode == HttpURLConnection.HTTP_OK) {
			String ifNoneMatch = getHeaderField("ETag");
			if (!TextUtils.isEmpty(ifNoneMatch) && ifNoneMatch.equals(cachedHeaders.get("if-none-match"))){
				return true;
			}
			String ifModifiedSince = getHeaderField("Last-Modified");
			if (!TextUtils.isEmpty(ifModifiedSince) && ifModifiedSince.equals(cachedHeaders.get("if-modified-since"))){
				return true;
			}
		}
		return false;
	}

	public HttpURLConnection getHttpConnection() {
		return connection;
	}

	public String getUrl() {
		return url;
	}

	public final int connect(boolean useCookie) {
		try {
			URL urlRequest;
			urlRequest = new URL(url);
			URLConnection requestConnection = urlRequest.openConnection();
			if (requestConnection instanceof HttpURLConnection) {
				connection = (HttpURLConnection) requestConnection;
			} else {
				return ERROR_NOT_HTTP;
			}
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			// Only an Integer overrides the default; a Long or String value falls back to 10000
			// ms.
			Object readTimeout = FusionEngine.getConfig("read_timeout");

			connection.setReadTimeout(readTimeout != null && (readTimeout instanceof Integer) ? (Integer)readTimeout : READ_TIMEOUT);
			connection.setInstanceFollowRedirects(true);

			// Headers must be set before connect(), since HttpURLConnection rejects
			// setRequestProperty once connected.
			if (requestHeaders != null && !requestHeaders.isEmpty()){
				for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
					connection.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			// The web view's cookies for this URL go along when useCookie is true.
			String cookie = useCookie ? CookieManager.getInstance().getCookie(url) : null;
			if (useCookie && !TextUtils.isEmpty(cookie)) {
				connection.setRequestProperty("Cookie", cookie);
			}

			connection.connect();
			return SUCCESS;
		} catch (MalformedURLException e) {
			// A malformed URL leaves connection unset, which BraveBexTask.preload reads as
			// ERROR_IO.
			return ERROR_BAD_URL;
		} catch (IOException e) {
			if (e instanceof SocketTimeoutException) {
				return ERROR_TIMEOUT;
			} else {
				e.printStackTrace();
				return ERROR_IO;
			}
		}
	}

	public void disconnect() {
		if (connection != null) {
			// On the main thread the disconnect is handed off to the dispatcher
			if (Looper.myLooper() == Looper.getMainLooper()){
				final HttpFetcher fetcher = this;
				Dispatcher.INSTANCE.execute(new Runnable() {
					@Override
					public void run() {
						// getConnection reads the field when the runnable runs, so it disconnects
						// whatever connection the fetcher holds at that moment.
						getConnection(fetcher).disconnect();
					}
				});
			}else{
				connection.disconnect();
			}
		}
	}
	/**
	 * Same as connect, but sends CookieManager's cookies for url as a Cookie header when there are
	 * any.
	 */
	public int connectWithCookies(){
		return connect(true);
	}
}
