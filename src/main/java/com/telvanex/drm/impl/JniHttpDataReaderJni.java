package com.telvanex.drm.impl;

import android.net.Uri;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP data source backed by a JniCDxJavaHttpAgent; the agent only exists after init(), so the
 * getters other than getMimeType and getHttpResult must not be called before it.
 */
class JniHttpDataReaderJni extends JniIDxDataReader
{
	private int httpResult;
	private String url;
	private String userName;
	private String password;
	private String realm;
	private HttpRequestData request;
	private Map requestHeaders;
	private int agentFlags;
	private JniCDxJavaHttpAgent agent;
	
	/**
	 * HTTP reader (data source) from a URI
	 * @param url URI to read
	 */
	public JniHttpDataReaderJni(Uri url, int nativeAgentFlags)
	{
		this.url = url.toString();
		httpResult = 0;
		request = null;
		// Starts empty; headers passed to init() are merged into this map before the request is
		// sent.
		requestHeaders = new HashMap<String, List<String>>();
		agentFlags = nativeAgentFlags;
	}
	
	/**
	 * HTTP reader (data source) from a HttpRequestData object
	 * @param requestData critical request data
	 * @param headers client's headers data
	 */
	public JniHttpDataReaderJni(HttpRequestData requestData, Map<String, List<String>> headers, int nativeAgentFlags)
	{
		url = null;
		request = requestData;
		httpResult = 0;
		// Copied so that later merges in init() do not change the caller's map.
		requestHeaders = new HashMap<String, List<String>>(headers);	
		agentFlags = nativeAgentFlags;
	}
	

	/**
	 * Call from instance once we're done (equivalent to destructor)
	 */
	@Override
	public void close() 
	{
		// Safe to call before init() or more than once: it does nothing while no agent has been
		// created.
		if (agent != null) 
		{
			agent.closeResponse();
		}
	}
	
	/**
	 * Finalizer equivalent to close
	 */
	@Override
	public void finalize()
	{
		// Frees the response even when the caller never called close().
		this.close();
	}
	
	/**
	 * return inputstream to request payload
	 */
	@Override
	public InputStream getDataStream() 
	{
		return agent.getResponseBody();
	}
	
	/**
	 * Return response headers
	 */
	@Override
	public Map<String, List<String>> getHeaders() 
	{
		return agent.getResponseHeaders();
	}
	
	/**
	 * Return remote host
	 */
	@Override
	public String getHost() 
	{
		return agent.getHost();
	}

	/**
	 * Return HTTP result code from GET operation 
	 */
	@Override
	public int getHttpResult() 
	{
		// returns the result of the GET operation from JniCDxJavaHttpAgent
		return httpResult;
	}
	
	/**
	 * Return Mime-type as specified by server for this request
	 */
	@Override
	public String getMimeType() 
	{
		String mime = null;
		// Before init() there are no response headers, so null is returned instead of reading
		// them.
		if(agent == null)
		{
			return null;
		}
		
		mime =  getHeaderByName("Content-Type");		
		return mime;
	}
	
	/**
	 * Return HTTP Authentication realm
	 */
	@Override
	public String getRealm()
	{
		return agent.getRealm();
	}
	
	/**
	 * Perform the GET operation, or send the stored request when no URL is set
	 */
	@Override
	public void init(Map<String, List<String>> headers) throws VOException 
	{
		// A new agent is created on every call, so calling init() again sends a new request and
		// replaces the earlier response.
		agent = new JniCDxJavaHttpAgent(agentFlags);
		try
		{
			// Credentials are used only when both user name and password were set; the realm may
			// be null.
			if (password != null && userName != null)
			{
				agent.setHttpCredentials(realm, userName, password);
			}
			
			if(headers != null)
			{
				// Headers given here override constructor headers that use the same key.
				requestHeaders.putAll(headers);
			}

			// The URL wins when it is set; the stored request is used only by the second
			// constructor.
			if(url != null)
			{
				agent.getUrl(url, requestHeaders);
			}
			else if (request != null) 
			{
				agent.sendRequest(request, requestHeaders); 
			} else 
			{
				throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
			}
		}
		catch(IllegalArgumentException e)
		{
			// An IllegalArgumentException from the agent is reported as a bad-arguments status
			// code.
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
		
		// extract and save the HTTP Operation result code from the JniCDxJavaHttpAgent
		httpResult = agent.getHttpResult();		
	}
	
	/**
	 * Must be called before init() to take effect, because init() reads the fields when it builds
	 * the agent.
	 */
	public void setHttpCredentials(String requestRealm, String userName, String password) 
	{
		this.userName = userName;
		this.password = password;
		
		// requestRealm is either a valid realm encoded in the stream or can be null in which case the client is in charge of chaining  
		this.realm = requestRealm;
	}
}
