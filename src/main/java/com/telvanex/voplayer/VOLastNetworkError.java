/*
 * Records a URL and a numeric error code as public fields; the no-argument form leaves them null
 * and 0.
 */
package com.telvanex.voplayer;

public class VOLastNetworkError {
    public String url = null;
    public int errorCode = 0;
    
    public VOLastNetworkError() {
    	url = null;
    	errorCode = 0;
    }
    
    public VOLastNetworkError(String url, int errorCode) {
    	this.url = url;
    	this.errorCode = errorCode;
    }
}
