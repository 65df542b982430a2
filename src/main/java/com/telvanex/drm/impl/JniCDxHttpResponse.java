/*
 * Buffers one complete HTTP response (status code, headers and body) taken from a
 * JniHttpDataReaderJni. initwithHttpReader fills all three parts, and GetHttpBodySize then gives
 * the size of the array a caller must pass to ReadHttpBody. Headers are stored by name with one
 * value each and are also reachable by position, following the map's iteration order.
 */
package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* package */class JniCDxHttpResponse {

	/**
	 * Stays -1 until setResult runs, for example when initwithHttpReader got a null reader.
	 */
	private int httpResult = -1;

	/**
	 * Maps each header name to a one-element list. Index lookups depend on the HashMap iteration
	 * order, which is unspecified but stays the same while the map is not changed.
	 */
	private Map headers = new HashMap();

	/**
	 * Stays null when the reader gave no stream; GetHttpBodySize then reports 0.
	 */
	private ByteArrayOutputStream body;

	public JniCDxHttpResponse() {
	}

	public int GetHttpBodySize() {
		if (body == null) {
			return 0;
                } else {
			return body.size();
                }
	}

	/**
	 * The buffer must hold at least GetHttpBodySize() bytes, otherwise arraycopy throws
	 * IndexOutOfBoundsException. When there is no body, nothing is copied.
	 */
	public void ReadHttpBody(byte[] buffer) {

		byte[] tempArray = this.body == null ? null : this.body.toByteArray();

                if (tempArray != null) {
                    System.arraycopy(tempArray, 0, buffer, 0,
			 tempArray.length);
                }
	}

	public void addHeader(String key, String value) {
		// The value is wrapped in a one-element list, so adding a name again replaces the earlier
		// value instead of appending to it.
		headers.put(key, Arrays.asList(value));
	}

	/**
	 * Counts entries in iteration order, so index 2 returns the third entry. An index that is out
	 * of range or negative never matches and gives null.
	 */
	public Map.Entry<String, List<String>> getHeaderAtIndex(
			int index) {

		int curIndex = 0;

		for (Map.Entry<String, List<String>> entry : ((Set<Map.Entry<String, List<String>>>) headers
				.entrySet())) {
			if (curIndex == index) {
				return entry;
			}
			curIndex++;
		}
		return null;

	}

	public String[] getHeadersAsArray() {
		// Builds "Name: value" from the first value only. For example, Content-Type with the value
		// [text/xml] becomes "Content-Type: text/xml".
		String[] entries = new String[getNumOfHttpHeaders()];
		Integer index = 0;
		for (Map.Entry<String, List<String>> entry : ((Set<Map.Entry<String, List<String>>>) headers
				.entrySet())) {
			entries[index] = entry.getKey();
			entries[index] = entries[index].concat(": ");
			entries[index] = entries[index].concat(entry.getValue().get(0));
			index++;
		}
		return entries;
	}

	public int getHttpResult() {
		return httpResult;
	}

	public int getNumOfHttpHeaders() {
		return headers.size();

	}

	public boolean initwithHttpReader (
			JniHttpDataReaderJni httpReader) throws VOException {
            // A null reader returns false and leaves the status, headers and body unchanged.
            if (httpReader == null)
			return false;

                setResult(httpReader.getHttpResult());

		// Read headers from the http reader

		Map<String, List<String>> httpHeaders = httpReader.getHeaders();

		for (Map.Entry<String, List<String>> entry : httpHeaders.entrySet()) {
			// Only the first value of each reader header survives.
			this.addHeader(entry.getKey(), entry.getValue().get(0));
		}

		// Read the body from the http reader
		InputStream stream = httpReader.getDataStream();
                if (stream != null) {
                        this.body = new ByteArrayOutputStream();

                        // Copies in 4096-byte chunks until read returns -1. A read of 0 bytes
                        // writes nothing and loops again.
                        byte[] data = new byte[4096];
                        int numofBytes;
                        try {
                                while ((numofBytes = stream.read(data)) >= 0) {
                                        this.body.write(data, 0, numofBytes);
                                }

                        } catch (IOException e) {
                                // The body may already hold part of the data when this exception
                                // is thrown.
                                throw new VOException(
                                                VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE);
                        }
                }
		return true;
	}

	public void setResult(int result) {
		this.httpResult = result;
	}
}
