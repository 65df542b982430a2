/*
 * Holds IMA SDK options; null fields and four redirects keep SDK defaults.
 */
package com.telvanex.ima;

public class VOImaSettings {
	
	public String language = null;
	public int maxRedirects = 4;
	public String ppid = null;
	public String sessionId = null;

	public VOImaSettings() {}
}
