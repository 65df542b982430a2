/*
 * Static helpers for the ccda package: an HTTP client on HttpURLConnection, gzip compression and
 * decompression, header and query string formatting, and small conversions for hashing, hex,
 * timestamps and IPv4 addresses. doRequest does not throw for ordinary network failures; it fills
 * an HttpResult whose status holds either the server's code or a substitute HTTP code. readAll
 * drains streams for both doRequest and gzipDecompress. parseHeaders and joinMap convert between
 * name:value lines and a map in opposite directions, and the shared Random and the lazily built
 * date formatter are static state reused across calls.
 */
package com.telvanex.analytics.ccda;

import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class NetUtils {
	static final Random random = new Random();

	/**
	 * The range is inclusive and add_value is its upper bound: randomInt(3, 5) calls nextInt(3)
	 * and adds 3, giving 3, 4 or 5. Random.nextInt throws IllegalArgumentException when add_value
	 * is below first_value.
	 */
	public static int randomInt(final int first_value, final int add_value) {
		return random.nextInt(add_value - first_value + 1) + first_value;
	}

	/**
	 * Returns false when the sleep is interrupted and true after the full wait.
	 */
	public static boolean sleep(final int sleep_ms) {
		try {
			Thread.sleep(sleep_ms);
		} catch (Exception throwable) {
			return false;
		}
		return true;
	}

	/**
	 * A null text throws inside the try and is caught, so the caller gets an empty array instead
	 * of an exception.
	 */
	public static byte[] toUtf8Bytes(final String text) {
		try {
			return text.getBytes("UTF-8");
		} catch (Exception throwable) {
		}
		return new byte[0];
	}

	/**
	 * Each byte becomes two lowercase hex digits, negative bytes included, so {0x0a, -1} gives
	 * "0aff"; a null array returns the supplied fallback string.
	 */
	public static String toHex(final byte[] byte_data, final String null_hex_data) {
		if (byte_data == null)
			return null_hex_data;
		final StringBuilder sb = new StringBuilder(byte_data.length * 2);
		for (byte b : byte_data)
			sb.append(String.format("%02x", b));
		return sb.toString();
	}

	public static Map parseHeaders(final String header_str) {
		Map<String, String> header = new HashMap<String, String>();
		if (header_str != null && !header_str.isEmpty()) {
			// Splitting on CR and LF separately turns a CRLF pair into an extra empty piece, which
			// the colon test then skips.
			final String[] header_array = header_str.split("[\n\r]");
			for (String header_item : header_array) {
				if (header_item.contains(":")) {
					String key = null;
					String value = null;
					// Only the first colon divides name from value, so "Host: a:80" gives key
					// "Host" and value "a:80"; a line ending in a colon gives an empty value.
					final String[] key_value_array = header_item.split(":", 2);
					for (String key_value_item : key_value_array) {
						if (key == null)
							key = key_value_item.trim();
						else
							value = key_value_item.trim();
					}
					// Strips one pair of surrounding double quotes, while the length check keeps a
					// lone quote as it is. A repeated name overwrites the earlier value in put.
					if (value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
						value = value.substring(1, value.length() - 1);
					header.put(key, value);
				}
			}
		}
		return header;
	}

	// Reads until end of stream; gives up and returns null after 10 read errors.
	public static byte[] readAll(final InputStream input) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		final byte[] buffer = new byte[16 * 1024];
		// The error count is a running total that no successful read resets, and any bytes already
		// collected are dropped once the limit is hit.
		for (int count = 0; count < 10;) {
			int offset;
			try {
				offset = input.read(buffer);
				if (offset == -1)
					return output.toByteArray();
				output.write(buffer, 0, offset);
			} catch (IOException exception) {
				exception.printStackTrace();
				++count;
			}
		}
		return null;
	}

	private static SimpleDateFormat dateFormat = null;

	/**
	 * The formatter is built on first use and reused; a negative time formats the current moment
	 * instead. Output has seconds precision and a numeric zone offset such as +0900, and an empty
	 * string is returned if formatting throws.
	 */
	public static String formatTimestamp(final long time) {
		try {
			if (dateFormat == null)
				dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
			return dateFormat.format(time >= 0 ? new Date(time) : new Date());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return "";
	}

	/**
	 * Each entry is written as "&key=value" and the first '&' is cut off at the end, so {a="x y"}
	 * gives "a=x+y". Keys are not encoded, a null value is written as the word null, and entry
	 * order follows the map's iteration.
	 */
	public static String buildQuery(final Map param_map) {
		if (param_map == null || param_map.isEmpty())
			return "";
		else {
			final StringBuilder rtn_post_data = new StringBuilder();
			for (Object entry_object : param_map.entrySet()) {
				Map.Entry<String, String> entry = (Map.Entry) entry_object;
				try {
					final String value = entry.getValue();
					rtn_post_data.append("&" + entry.getKey() + "=" + (value == null ? "null" : URLEncoder.encode(value, "UTF-8")));
				} catch (UnsupportedEncodingException exception) {
					exception.printStackTrace();
				}
			}
			return rtn_post_data.substring(1);
		}
	}

	public static String joinMap(final Map data_map, final String item_separator, final String key_value_separator) {
		if (data_map != null) {
			final StringBuilder join_string = new StringBuilder();
			for (Object set_object : data_map.entrySet()) {
				Map.Entry<String, String> entry = (Map.Entry) set_object;
				// The item separator follows every entry, the last included, so {a=1} with "\n"
				// and ":" gives "a:1\n"; a null separator counts as empty.
				join_string.append(entry.getKey() + (key_value_separator != null ? key_value_separator : "") + entry.getValue() + (item_separator != null ? item_separator : ""));
			}
			return join_string.toString();
		} else
			return "";
	}

	public static byte[] gzipCompress(final byte[] data, final int level) {
		try (ByteArrayOutputStream byte_array_output_stream = new ByteArrayOutputStream(data.length);
				GZIPOutputStream gzip_output_stream = new GZIPOutputStream(byte_array_output_stream);) {
			gzip_output_stream.write(data);
			// Closing the gzip stream before toByteArray writes its trailer into the buffer, so
			// the output is complete; try-with-resources closes it again afterwards.
			gzip_output_stream.close();
			return byte_array_output_stream.toByteArray();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return null;
	}

	public static byte[] gzipDecompress(final byte[] data) {
		// Input without a gzip header fails in the GZIPInputStream constructor and returns null,
		// and a readAll that gives up also yields null.
		try (ByteArrayInputStream byte_array_input_stream = new ByteArrayInputStream(data);
				GZIPInputStream gzip_input_stream = new GZIPInputStream(byte_array_input_stream);) {
			return readAll(gzip_input_stream);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * The -1 and null defaults mark parts never reached: headers stays null when the request
	 * failed, and elapsedMillis stays -1 when the response wait never began.
	 */
	public static class HttpResult {
		public int status = -1;
		public byte[] body = null;
		public String message = null;
		public int elapsedMillis = -1;
		public Map headers = null;
	}

	// Network failures are mapped to HTTP-like status codes instead of being thrown.
	public static HttpResult doRequest(final String address, final String method, final Map requestHeaders, final byte[] byteBody, final int timeout_ms, final boolean read_data) {
		try {

			InputStream inputStream = null;
			OutputStream outputStream = null;
			final HttpResult result = new HttpResult();
			long startTime = -1;

			HttpURLConnection connection = null;
			try {
				final URL url = new URL(address);
				connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(false);
				connection.setRequestMethod(method);
				connection.setReadTimeout(timeout_ms);
				connection.setConnectTimeout(timeout_ms);
				// Host is set from the URL first; caller headers are applied after it, so a
				// caller's Host value replaces it.
				connection.setRequestProperty("Host", url.getHost());
				if (requestHeaders != null) {
					for (Object set_object : requestHeaders.entrySet()) {
						@SuppressWarnings("unchecked")
						Map.Entry<String, String> entry = (Map.Entry) set_object;
						connection.setRequestProperty(entry.getKey(), entry.getValue());
					}
				}
				// A body is sent only when non-empty, with its exact length fixed up front so it
				// streams without buffering.
				if (byteBody != null && byteBody.length > 0) {
					connection.setDoOutput(true);
					connection.setFixedLengthStreamingMode(byteBody.length);
					outputStream = connection.getOutputStream();
					outputStream.write(byteBody);
					outputStream.flush();
				}
				// Timing starts after the body is written, so elapsedMillis covers waiting for the
				// response, reading the body and the cleanup in finally, but not connecting or
				// uploading.
				startTime = SystemClock.elapsedRealtime();
				result.status = connection.getResponseCode();
				result.message = connection.getResponseMessage();
				if (read_data) {
					// Statuses of 400 and above carry their body on the error stream, since
					// getInputStream throws for them.
					inputStream = result.status >= 400 ? connection.getErrorStream() : connection.getInputStream();
					if (inputStream != null)
						result.body = readAll(inputStream);
				}
				result.headers = new HashMap();
				final Map<String, List<String>> responseHeaders = connection.getHeaderFields();
				if (responseHeaders != null) {
					// Several values under one header name are joined with ", " into one string.
					for (final Map.Entry<String, List<String>> entry : responseHeaders.entrySet())
						result.headers.put(entry.getKey(), String.join(", ", entry.getValue()));
				}
			} catch (java.net.UnknownHostException exception) {
				// A failed host lookup maps to 504, no route to 502, the Apache connect timeout to
				// 408, a bad URL to 400, and anything else, including a
				// java.net.SocketTimeoutException, to 500; each keeps the exception message.
				result.status = HttpURLConnection.HTTP_GATEWAY_TIMEOUT;
				result.message = exception.getMessage();
			} catch (NoRouteToHostException exception) {
				result.status = HttpURLConnection.HTTP_BAD_GATEWAY;
				result.message = exception.getMessage();
			} catch (ConnectTimeoutException exception) {
				result.status = HttpURLConnection.HTTP_CLIENT_TIMEOUT;
				result.message = exception.getMessage();
			} catch (MalformedURLException exception) {
				result.status = HttpURLConnection.HTTP_BAD_REQUEST;
				result.message = exception.getMessage();
			} catch (EOFException exception) {
				result.status = HttpURLConnection.HTTP_INTERNAL_ERROR;
				result.message = exception.getMessage();
			} catch (Exception exception) {
				result.status = HttpURLConnection.HTTP_INTERNAL_ERROR;
				result.message = exception.getMessage();
			} finally {
				// For an error status the error stream is fetched again so that it gets closed.
				// With a malformed address the connection is still null, and the resulting
				// NullPointerException is caught just below.
				if (result.status >= 400) {
					try {
						inputStream = connection.getErrorStream();
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException exception) {
						exception.printStackTrace();
					}
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException exception) {
						exception.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
			// startTime stays -1 when the request failed before the response wait, which leaves
			// elapsedMillis at -1.
			result.elapsedMillis = 0 <= startTime ? (int) (SystemClock.elapsedRealtime() - startTime) : -1;
			return result;
		} catch (Throwable throwable) {
			throw throwable;
		}
	}

	public static String ipToString(final int ip) {
		return String.format("%d.%d.%d.%d", (ip) & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
	}

	/**
	 * Hashes the UTF-8 bytes into a 32-byte digest; a null text is hashed as an empty array
	 * because toUtf8Bytes returns one.
	 */
	public static byte[] sha256(final String text) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(toUtf8Bytes(text));
		} catch (NoSuchAlgorithmException exception) {
			exception.printStackTrace();
		}
		return null;
	}
}
