/*
 * Base type for the data readers used by the DRM layer. Subclasses supply the stream, MIME type,
 * headers and init, while the defaults here report HTTP 200, no host and no realm. getHeaderByName
 * joins one header's values through concatenateHeaders.
 */
package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class JniIDxDataReader 
{
	public JniIDxDataReader()
	{
	}
	
	public abstract void			close();
	public abstract InputStream 	getDataStream();
	public abstract String 			getMimeType();
	public abstract Map<String, List<String>> getHeaders();
	public abstract void			init(Map<String, List<String>> headers) throws VOException;
	
	public int	getHttpResult()
	{
		// for supertype and file based impl, we'll assume no errors
		// http based impl has to override that    
		return 200;								
	}
	
	
	public String getHost()
	{
		// not available by default
		return null;
	}
	
	/**
	 * Joins values with ';' and no spaces, e.g. ["a","b","c"] gives "a;b;c"; an empty list gives
	 * an empty string.
	 */
	public static String concatenateHeaders(List<String> headerValues)
	{
		String headerAsString = new String("");
		Iterator<String> i = headerValues.iterator();
		if(i.hasNext())
		{
			headerAsString = headerAsString.concat(i.next());
		}
		while (i.hasNext())
		{
			headerAsString = headerAsString.concat(";").concat(i.next());
		}
		return headerAsString;
	}
	
	public String getHeaderByName(String headerName)
	{
		if(headerName == null)
		{
			throw new IllegalStateException();
		}
		
		List<String> headerValues = null;
		headerValues = getHeaders().get(headerName);
		if(headerValues == null)
		{
			// header not available for whatever reason
			return null;
		}
		// Several values for one header come back joined by ';'; a missing header yields null, not
		// an empty string.
		return concatenateHeaders(headerValues);

	} 
	
	public String getRealm()
	{
		return null;
	}
}
