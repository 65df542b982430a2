/*
 * Static wrappers around android.media.MediaDrm for the native layer: mediaDrm builds an instance
 * from two UUID halves and routes its events through dispatchEvent to VoMediaDrmOnEvent, and the
 * other helpers forward one call each to a given MediaDrm. Most wrappers turn a
 * NullPointerException into a null result or a silent no-op, while the checked MediaDrm exceptions
 * are declared and propagate. Optional key-request parameters and key status maps cross the
 * boundary as ';'-separated strings of alternating keys and values.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

/**
 * This class provides methods needed to access MediaDrm API for the JNI layer
 *
 */
public final class VoMediaDrm{


    /**
     * Forwards each MediaDrm event unchanged to VoMediaDrmOnEvent.
     */
    public static void dispatchEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        VoMediaDrmOnEvent(mediaDrm, sessionId, event, extra, data);
    }

    public static void closeSession(MediaDrm mediaDrm, byte[] sessionId){
        // Closing through a null MediaDrm is silently ignored, so callers can close
        // unconditionally.
        try {
            mediaDrm.closeSession(sessionId);
        } catch (NullPointerException e) {         
        }
    }

    public static MediaDrm.CryptoSession getCryptoSession(MediaDrm mediaDrm, byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        MediaDrm.CryptoSession cryptoSession = null;
        try {
        	cryptoSession = mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm);
		} catch (NullPointerException e) {
		}
        return cryptoSession;
    }
    
    public static byte[] getDeviceIDByteArray(MediaDrm mediaDrm){
        byte[] deviceUniqueId;
        // Reads the byte-array property deviceUniqueId; a null MediaDrm gives null.
        deviceUniqueId = getPropertyByteArray(mediaDrm, "deviceUniqueId");
        return deviceUniqueId;
    }

    public static MediaDrm.KeyRequest getKeyRequest(MediaDrm mediaDrm, byte[] scope, byte[] init, String mimeType, int keyType, String optionalParameters) throws NotProvisionedException{
    	
    	MediaDrm.KeyRequest request = null;
    	try {
    		// Optional parameters are parsed from the ';' string into a map, which is null when
    		// the string is null.
    		request = mediaDrm.getKeyRequest(scope, init, mimeType, keyType, parseKeyValues(optionalParameters));
		} catch (NullPointerException e) {
			
		}
    	
        return request;
    }
    
    public static byte[] getPropertyByteArray(MediaDrm mediaDrm, String property) {
    
       byte[] value = null;
        try {
        	value = mediaDrm.getPropertyByteArray(property);
		} catch (NullPointerException e) {
		}
        return value;
    }

    public static String getPropertyString(MediaDrm mediaDrm, String property) {
        String value = null;
        // Unlike the other wrappers, any exception here yields null.
        try {
        	value = mediaDrm.getPropertyString(property);
		} catch (Exception e) {
		}
        return value;
    }

    public static MediaDrm.ProvisionRequest getProvisionRequest(MediaDrm mediaDrm){
        MediaDrm.ProvisionRequest request = null;
        try {
        	request = mediaDrm.getProvisionRequest();
		} catch (NullPointerException e) {
		}
        return request;
    }

    public static boolean isCryptoSchemeSupported(long mostSigBits, long leastSigBits){
        // The scheme UUID is rebuilt from its most and least significant 64-bit halves as passed
        // in.
        UUID uuid = new UUID(mostSigBits, leastSigBits);
        return MediaDrm.isCryptoSchemeSupported(uuid);
    }

    public static MediaDrm mediaDrm(long mostSigBits, long leastSigBits) throws UnsupportedSchemeException{
        UUID uuid = new UUID(mostSigBits, leastSigBits);
        MediaDrm mediaDrm = new MediaDrm(uuid);
        // The listener is registered before the instance is returned, so events from the first
        // session onward reach dispatchEvent.
        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
			@Override
			public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event,
					int extra, byte[] data) {
				dispatchEvent(mediaDrm, sessionId, event, extra, data);
				
			}
		});
        return mediaDrm;
    }

    public static byte[] openSession(MediaDrm mediaDrm) throws NotProvisionedException, ResourceBusyException{
        byte[] session = null;
        try {
        	// Checked NotProvisionedException and ResourceBusyException propagate; only a null
        	// MediaDrm is absorbed as a null session.
        	session = mediaDrm.openSession();
		} catch (NullPointerException e) {
		}
        return session;
    }

    public static byte[] provideKeyResponse(MediaDrm mediaDrm, byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException
    {
        byte[] provideKeyResponse = null;

        try {
        	// Checked provisioning and server-denial exceptions propagate; a null MediaDrm gives
        	// null.
        	provideKeyResponse = mediaDrm.provideKeyResponse(scope, response);
		} catch (NullPointerException e) {
		}
        return provideKeyResponse;
    }

    public static void provideProvisionResponse(MediaDrm mediaDrm, byte[] response) throws DeniedByServerException{
        try {
        	mediaDrm.provideProvisionResponse(response);
		} catch (NullPointerException e) {
		}
    }

    public static String queryKeyStatus(MediaDrm mediaDrm, byte[] sessionId){
        String queryStatus = null;
        try {
        	// A null or empty status map gives null, and an IllegalStateException from the query
        	// also leaves the result null.
        	queryStatus =  formatKeyValues(mediaDrm.queryKeyStatus(sessionId));
		} catch (NullPointerException e) {
		}
		catch (IllegalStateException e) {
			e.getMessage();
		}
        return queryStatus;
    }

    public static void release(MediaDrm mediaDrm){
        try {
        	mediaDrm.release();
		} catch (NullPointerException e) {
		}
    }

    public static void removeKeys(MediaDrm mediaDrm, byte[] sessionId){
        try {
        	mediaDrm.removeKeys(sessionId);
		} catch (NullPointerException e) {
		}
    }

    public static void restoreKeys(MediaDrm mediaDrm, byte[] sessionId, byte[] keySetId){
        try {
        	mediaDrm.restoreKeys(sessionId, keySetId);
		} catch (NullPointerException e) {
		}
    }

    public static void setPropertyByteArray(MediaDrm mediaDrm, String key, byte[] value){
        try {
        	mediaDrm.setPropertyByteArray(key, value);
		} catch (NullPointerException e) {
		}
    }

    public static void setPropertyString(MediaDrm mediaDrm, String key, String value){
        try {
        	mediaDrm.setPropertyString(key, value);
		} catch (NullPointerException e) {
		}
    }

   // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
   private static void VoMediaDrmOnEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) { }


   /**
    * Splits on ';' and pairs consecutive tokens, e.g. "k1;v1;k2;v2" gives {k1=v1, k2=v2}; a
    * trailing unpaired token is dropped, a repeated key keeps its last value, and null input gives
    * a null map.
    */
   private static HashMap parseKeyValues(String optionalParameters){
       HashMap optionalMap = null;
       if(optionalParameters != null && optionalParameters.split(";") != null) {
           optionalMap = new HashMap();
           String[] options = optionalParameters.split(";");
           for (int i = 0; i + 1 < options.length; i+=2) {
               optionalMap.put(options[i], options[i+1]);
           }
       }
       return optionalMap;
   }

    /**
     * Writes each entry as key;value; in the map's iteration order, so {k1=v1} gives "k1;v1;",
     * which parseKeyValues reads back because split drops the trailing empty token; a null or
     * empty map gives null, and a non-String key or value throws ClassCastException.
     */
    private static String formatKeyValues(HashMap optionalParameters) {
        String formatMap = null;
        if(optionalParameters != null && optionalParameters.size() > 0) {
            formatMap = "";
            for (Object o : optionalParameters.keySet()) {
                String key = (String) o;
                formatMap = formatMap + key + ";" + (String) optionalParameters.get(key) + ";";
            }
        }
        return formatMap;
    }
}
