/*
 * Runs blocking HTTP GET and POST requests through the proxy returned by GameClient.getInstance().
 * Each request closes its connection with disconnect in a finally block, even when the request
 * fails. get returns the response body as raw bytes and honours a declared Content-Length when
 * there is one. post sends the given bytes with the caller's headers plus fixed ones, and returns
 * the response as text. The request method, header names and values, charset and error messages
 * are built by the private decrypt helper.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpHelper {
	public static byte[] get(String url) throws IOException {
		HttpURLConnection connection = null;
		try {
			URL u;
			byte[] buffer;
			int total;

			u = new URL(url);
			connection =
					(HttpURLConnection) u.openConnection(GameClient.getInstance().getProxy());
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.connect();
			// Any status outside 200–299 fails: 404 / 100 gives 4, so it throws, and the message
			// carries the code.
			if (connection.getResponseCode() / 100 != 2) {
				throw new IOException(decrypt(new char[] {}, BLANK_VALUE, 140) + connection.getResponseCode());
			}

			InputStream is = connection.getInputStream();
			int length = connection.getContentLength();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			total = 0;
			// A length of -1 means the size is unknown, so the loop reads until end of stream;
			// otherwise it stops after exactly length bytes.
			while (length < 0 || total < length) {
				// The read never goes past the declared length: with length 10000 and total 8192,
				// toRead is min(4096, 1808) = 1808.
				int toRead = length < 0 ? chunk.length : Math.min(chunk.length, length - total);
				int bytesRead = is.read(chunk, 0, toRead);

				// An early end of stream is an error only when a length was declared; with an
				// unknown length it just ends the body.
				if (bytesRead < 0) {
					if (length < 0) {
						break;
					}
					throw new IOException(decrypt(new char[] {}, BLANK_VALUE, 143) + url);
				}
				out.write(chunk, 0, bytesRead);
				total += bytesRead;
			}
			buffer = out.toByteArray();
			return buffer;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public static String post(String urlString, Map headers, byte[] data) throws IOException {
		HttpURLConnection conn = null;
		try {
			URL url = null;
			url = new URL(urlString);

			conn = (HttpURLConnection) url.openConnection(GameClient.getInstance().getProxy());
			conn.setRequestMethod(decrypt(new char[] {}, BLANK_VALUE, 197));
			if (headers != null) {
				// Each key is cast to String, so a key of any other type throws
				// ClassCastException.
				for (Object key : headers.keySet()) {
					String value = headers.get(key)+EMPTY_VALUE;
					conn.setRequestProperty((String) key, value);
				}
			}
			conn.setRequestProperty(decrypt(new char[] {}, BLANK_VALUE, 213),
					decrypt(new char[] {}, BLANK_VALUE, 130));
			// The length comes from data.length, so data must not be null.
			conn.setRequestProperty(decrypt(new char[] {}, BLANK_VALUE, 164), EMPTY_VALUE + data.length);
			conn.setRequestProperty(decrypt(new char[] {}, BLANK_VALUE, 194),
					decrypt(new char[] {}, BLANK_VALUE, 211));
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);

			OutputStream outStream = conn.getOutputStream();
			outStream.write(data);
			outStream.flush();
			// The body must be fully written and closed before getInputStream, which completes the
			// request and reads the response.
			outStream.close();

			InputStream inputStream = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(inputStream,
					decrypt(new char[] {},BLANK_VALUE, 153));
			BufferedReader br = new BufferedReader(isr);
			StringBuffer sb = new StringBuffer();
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
				// Each line's terminator is replaced with '\r', including after the last line, so
				// "a\nb" comes back as "a\rb\r".
				sb.append('\r');
			}
			br.close();
			String html = sb.toString();

			return html;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// Shifts each char by start minus the matching (cycled) key char, in place.
	private static String decrypt(char[] buffer, String key, int start) {
		int keyIndex = 0;
		for (int i = 0; i < buffer.length; ++i, ++keyIndex) {
			// The cast keeps the result in char range, so the sum wraps modulo 65536; for example,
			// start 140 and a key char of code 40 raise each char by 100.
			buffer[i] = ((char) (buffer[i] + start - key.charAt(keyIndex % key.length())));
		}

		return new String(buffer);
	}

	public static final String EMPTY_VALUE = "";
	public static final String BLANK_VALUE = "";
}
