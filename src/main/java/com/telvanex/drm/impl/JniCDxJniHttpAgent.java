/*
 * Runs one HTTP exchange described by raw byte blobs and exposes its status, headers and body to
 * the caller. performRequest turns the blobs into HttpRequestData and sends the request through
 * JniHttpDataReaderJni. It then buffers the reply in a JniCDxHttpResponse and copies out the body.
 * The getters read from the last stored response and return null or 0 before any request has run.
 */
package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;

import java.util.List;
import java.util.Map;

class JniCDxJniHttpAgent {


	private byte[] responseBody = null;

	private JniCDxHttpResponse response = null;

	public JniCDxJniHttpAgent() {
	}

	/**
	 * Scans the headers in index order with an exact, case-sensitive match and returns the first
	 * value of the first matching header.
	 */
	public String getHeaderValue(String key) {

		if (response == null)
			return null;

		int i;
		for (i = 0; i < response.getNumOfHttpHeaders(); i++) {
			Map.Entry<String, List<String>> entry = response
					.getHeaderAtIndex(i);
			if (entry.getKey() != null && entry.getKey().equals(key))
				return entry.getValue().get(0);
		}

		return null;
	}

	public int getHeaderCount() {

		if (response == null)
			return 0;
		return response.getNumOfHttpHeaders();

	}

	public String getHeaderValueAt(int index) {
		if (response == null)
			return null;

		// An index equal to or beyond the header count gives null.
		if (index >= response.getNumOfHttpHeaders()) {
			return null;
		} else
			return response.getHeaderAtIndex(index).getValue().get(0);

	}

	public byte[] getResponseBody() {

		return responseBody;

	}

	public String getHeaderNameAt(int index) {

		if (response == null)
			return null;

		if (index >= response.getNumOfHttpHeaders()) {
			return null;
		} else
			return response.getHeaderAtIndex(index).getKey();

	}

	public JniECspDrmStatus performRequest(byte[][] blobs) throws VOException {
		HttpRequestData requestData = new HttpRequestData(blobs);

		JniHttpDataReaderJni dataReader = new JniHttpDataReaderJni(
				requestData, requestData.getHeaders(), 60000);
		try {
			dataReader.init(requestData.getHeaders());
		} catch (VOException exp) {
			// Each network status code from the reader's init is mapped to the matching CSP
			// status. Any other code becomes a general failure.
			switch (exp.getStatus()) {
			case ERROR_BAD_ARGUMENTS:
				return JniECspDrmStatus.CSP_ERROR_BAD_ARGUMENTS;
			case ERROR_NETWORK_COMMUNICATION_FAILURE:
				return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
			case ERROR_NETWORK_NO_INTERNET_CONNECTION:
				return JniECspDrmStatus.CSP_ERROR_NO_INTERNET_CONNECTION;
			case ERROR_NETWORK_SERVER_NOT_REACHABLE:
				return JniECspDrmStatus.CSP_ERROR_CANNOT_CONNECT_TO_SERVER;
			case ERROR_NETWORK_COMMUNICATION_SSL_FAILURE:
				return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_SSL_FAILURE;
			default:
				return JniECspDrmStatus.CSP_ERROR_GENERAL_FAILURE;
			}
		}

		// A new response object replaces the previous one before reading, so the header getters
		// reflect this request even if it fails.
		response = new JniCDxHttpResponse();
		try {
			response.initwithHttpReader(dataReader);

		} catch (VOException exp) {
			// Any VOException while buffering the response, including a failed body read, is
			// reported as a communication failure.
			return JniECspDrmStatus.CSP_ERROR_COMMUNICATION_FAILURE;
		}

		// read data
		int bytesToReadCount = response.GetHttpBodySize();

		// An empty body leaves responseBody null.
		responseBody = null;
		if (bytesToReadCount > 0) {
			responseBody = new byte[bytesToReadCount];
			response.ReadHttpBody(responseBody);
		}
		// The reader is closed only after the body has been copied out.
		dataReader.close();
		return JniECspDrmStatus.CSP_DRM_SUCCESS;
	}

	public int getHttpResult() {
		// Returns 0 when no request has been made yet.
		if (response == null)
			return 0;

		return response.getHttpResult();
	}

}
