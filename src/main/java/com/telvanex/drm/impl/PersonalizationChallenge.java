/*
 * Wraps a native personalization challenge, identified by a non-zero integer handle, as a
 * VODrmChallenge. Each getter asks JniDrmManager for a status/value pair on that handle, treating
 * a null pair as a general failure and a non-SUCCESS status as an exception raised through
 * DrmHelperUtils. Processing a server response yields a new challenge on the next handle, or null
 * when there is none. The handle is disposed in finalize.
 */
package com.telvanex.drm.impl;

import android.util.Base64;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.util.Map;

final class PersonalizationChallenge implements VOCommonDrmAgent.VODrmChallenge
{ 
	private int handle;
	/**
	 * Handle value meaning no follow-up challenge; as a mutable public static, changing it changes
	 * what processServerResponse treats as the end of the exchange.
	 */
	public static int noChallengeValue = 0;
	
	public PersonalizationChallenge(int challengeHandle) throws VOException {
		if(challengeHandle == 0)
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "failed to generate personalization challenge.");
		} 
		this.handle = challengeHandle;
	}
	
	@Override
	public void finalize() {
		try { 
			// Disposal runs only when the object is collected, and any Throwable, including one
			// from the native call, is swallowed so finalization never propagates it.
			JniDrmManager.DisposeChallenge(handle);
			super.finalize();
		} catch (Throwable t) {}
	}

	@Override
	public byte[] getChallengeBytes() throws VOException
	{
		String challenge = getChallengeString();
		
		// Null or empty challenge text gives an empty array instead of reaching the Base64
		// decoder.
		if (challenge == null || challenge.length() == 0)
		{
			return new byte[0];
		}
		
		return Base64.decode(challenge, Base64.DEFAULT);
	}

	@Override
	public String getChallengeString() throws VOException
	{
		String res = null;

		Map.Entry<VOStatusCode,String> statusCodeOutput = JniDrmManager.GetChallengeString(handle);
		if(statusCodeOutput == null)
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		} 
		
		VOStatusCode status = statusCodeOutput.getKey();
		
		if (status != VOStatusCode.SUCCESS)
		{
			DrmHelperUtils.throwVOException(status);
		}

		res = statusCodeOutput.getValue();

		return res;
	}
	
	@Override
	public String getServerUrl() throws VOException
	{
		Map.Entry<VOStatusCode,String> statusCodeOutput = JniDrmManager.GetChallengeServerUrl(handle);
		if(statusCodeOutput == null) 
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		} 
		
		VOStatusCode status = statusCodeOutput.getKey();
		
		if (status != VOStatusCode.SUCCESS)
		{
			DrmHelperUtils.throwVOException(status);
		} 
		
		return statusCodeOutput.getValue();
	}

	@Override
	public String getSoapAction() throws VOException
	{
		Map.Entry<VOStatusCode,String> statusCodeOutput = JniDrmManager.GetChallengeSoapAction(handle);
		if(statusCodeOutput == null) 
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		} 
		VOStatusCode status = statusCodeOutput.getKey();
		if (status != VOStatusCode.SUCCESS)
		{
			DrmHelperUtils.throwVOException(status);
		} 
		return statusCodeOutput.getValue();
	}

	@Override
	public VOCommonDrmAgent.VODrmChallenge processServerResponse(String response)
			throws VOException
	{
		int newChallenge = 0;
		Map.Entry<VOStatusCode,Integer> statusCodeOutput =  JniDrmManager.ProcessServerResponse(handle,response);
		if(statusCodeOutput == null) 
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		} 
		VOStatusCode status = statusCodeOutput.getKey();
		
		if (status != VOStatusCode.SUCCESS)
		{
			DrmHelperUtils.throwVOException(status);
		} 
		newChallenge = statusCodeOutput.getValue();
		// A handle equal to noChallengeValue means no further round trip and is reported as null;
		// any other value is wrapped, and the constructor rejects zero.
		if(newChallenge == noChallengeValue) {
			return null;
		} 
		return new PersonalizationChallenge(newChallenge);
	}

	@Override
	public VOCommonDrmAgent.VODrmChallenge processServerResponse(byte[] response)
			throws VOException
	{
		// Binary responses are Base64-encoded with NO_WRAP, so without line breaks, and go through
		// the String overload.
		return processServerResponse(Base64.encodeToString(response, Base64.NO_WRAP));
	}
}
