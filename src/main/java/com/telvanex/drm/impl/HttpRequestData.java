package com.telvanex.drm.impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 *  HTTP request data holder.
 *
 *  This object holds the method, URL, headers and body of an HTTP request
 *  produced from native code.
 */
class HttpRequestData
{
	private String url;
	private Map	headers;
	private JniEDxHttpMethod method;
	private byte[] body;
	
	/*
	 * Construct this object from data obtained in native land.
	 * This constructor assumes that the request data has been collected properly. No checks done here.
	 */
	public HttpRequestData(byte[][] auxRequestData) {
		// Layout: [0] method, [1] URL, [2..n-2] "Key: value" headers, [n-1] body. Any method other
		// than GET is treated as POST.
		if(new String(auxRequestData[0]).equalsIgnoreCase("GET")){
			this.method = JniEDxHttpMethod.DX_HTTP_METHOD_GET;
		} else {
			this.method = JniEDxHttpMethod.DX_HTTP_METHOD_POST;
		}
		this.url = new String(auxRequestData[1]);
		this.headers = new HashMap<String, List<String>>();
		
		for (int i=2 ; i< auxRequestData.length-1; i++) {
			String[] value = new String[1];
			String kvpair = new String(auxRequestData[i]);
			// Each line must contain ": ", otherwise substring throws. A repeated key keeps only
			// the last value.
			String key = kvpair.substring(0, kvpair.indexOf(": "));
			value[0] = kvpair.substring(kvpair.indexOf(": ") + 2);
			headers.put(key, Arrays.asList(value));
		}
		this.body = auxRequestData[auxRequestData.length-1];

	}
	
	/**
	 * The index follows the HashMap iteration order, which is stable only while the map is not
	 * changed. An index out of range appends nothing.
	 */
	public void copyHeaderAt(int headerIndex, StringBuffer headerKey,
			StringBuffer headerListValue) {
			
		Set set = headers.entrySet();
		Iterator it = set.iterator();
		
		for (Integer j = 0; it.hasNext(); j++)
		{
			Map.Entry m = (Map.Entry) it.next();
			if (j == headerIndex)
			{
				headerKey.append((String)m.getKey());
				headerListValue.append(((List<String>)m.getValue()).get(0));
				break;
			}
		}
	}

	public Map getHeaders()
	{
		// return a copy
		Map immuap = new HashMap();
		// Shallow copy: the value lists are shared with this object.
		immuap.putAll(headers);
		return immuap;
	}

	public JniEDxHttpMethod getMethod()
	{
		return method;
	}

	public String getUrl()
	{
		return url;
	}

	public int getHeaderCount()
	{
		return this.headers.size();
	}

	public boolean copyBodyInto(byte[] copyTo) {
		// Fails without copying when the target is too small. A larger target keeps its bytes
		// beyond the body length.
		if (copyTo.length < body.length) {
			return false;
		}
		for (int i = 0; i < body.length; i++) {
			copyTo[i] = body[i];
		}
		return true;
	}

	public long getBodyLength() {
		return this.body.length;
	}

	
}
