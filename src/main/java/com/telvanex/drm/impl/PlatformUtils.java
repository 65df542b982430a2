/*
 * Gathers device identifiers and storage paths from the Android context held by DrmHelperUtils.
 * The Wi-Fi MAC lookup tries WifiManager, then the wlan0 network interface, then the wlan0 sysfs
 * file, and always returns a string. The telephony id reports failure as VOException, the Android
 * id returns null on error, and the directory getters let exceptions from a null context
 * propagate.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.File;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

class PlatformUtils 
{
	/**
	 * Returns the hardware address of the interface named wlan0, case ignored, as uppercase
	 * colon-separated hex; null if the interface or its address is missing or enumeration throws.
	 */
	private static String getWifiMacFromInterface()
	{
		String macAddress = null;

		try
	    {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces)
			{
				if (intf.getName().equalsIgnoreCase("wlan0"))
				{
					byte[] addrBytes = intf.getHardwareAddress();

					if (addrBytes == null)
					{
						return null;
					}

					StringBuilder buf = new StringBuilder();

					for (byte addr : addrBytes)
					{
						// Each byte prints as two uppercase hex digits plus a colon, e.g. bytes
						// 0x0A,0x1B give "0A:1B:" before the trailing colon is removed.
						buf.append(String.format("%02X:", addr));
					}

					if (buf.length() > 0)
					{
						buf.deleteCharAt(buf.length() - 1);
					}

					macAddress = buf.toString();
					break;
				}
			}
		} catch (Exception e)
		{
			macAddress = null;
		}

		return macAddress;
	}
	
	// Telephony device id
	public static String m2yugdva7tpoe4A3() throws VOException
	{
		Context ctx = DrmHelperUtils.getContext();
		if (ctx == null)
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) 
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
		String deviceId;
		try 
		{
			deviceId = tm.getDeviceId();
		} catch (Exception e) 
		{
			throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
		}
		return deviceId;
	}
	
	// Wi-Fi MAC address, with fallbacks to the wlan0 interface and its sysfs file
	public static String m2yugdva7tpoe4A4() 
	{
		Context ctx = DrmHelperUtils.getContext();
	    String macAddress = null;
	    WifiManager wm = null;
	    
	    try 
	    {
		    if (ctx != null) 
		    {
		    	wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		    	if(wm != null)
		    	{
		    		WifiInfo wi = wm.getConnectionInfo();
		    		if(wi != null) 
		    		{
		    			macAddress = wi.getMacAddress();
		    		}
		    	}
		    }
		} catch (Exception e) 
		{}
	    
	    // WifiManager may report 02:00:00:00:00:00 instead of the real address, so that value is
	    // treated like null and the fallbacks are tried.
	    if (macAddress == null || macAddress.equals("02:00:00:00:00:00")) 
	    {
	    	
	    	macAddress = getWifiMacFromInterface();
		    
		    if (macAddress == null) 
		    {
		    	// The sysfs fallback needs the WifiManager, so it is skipped when the context or
		    	// service was unavailable.
		    	if (wm != null) 
		    	{
		    		macAddress = readWlanAddressFile(wm);
		    	}
		    }
	    }
	    
	    if (macAddress == null) 
	    {
	    	macAddress = "02:00:00:00:00:00";
	    }
	    
	    return macAddress;
	}
	
	// Android id
	public static String m2yugdva7tpoe4A5() 
	{
		try
		{
			return Settings.Secure.getString(DrmHelperUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	// DRM directory path
	public static String m2yugdva7tpoe4A6()
	{
		return	DrmHelperUtils.getContext().getDir("DxDrm", Context.MODE_PRIVATE).getPath(); 
	}
	
	// Files directory path, with a trailing slash
	public static String m2yugdva7tpoe4A7()
	{
		return	DrmHelperUtils.getContext().getFilesDir().getPath() + "/"; 
	}
	
	/**
	 * Turns Wi-Fi on, reads the sysfs address file byte by byte as characters, then restores the
	 * earlier state; returns null on any failure.
	 */
	private static String readWlanAddressFile(WifiManager wm)
	{
		FileInputStream in = null;
		String macAddress = null;
		int state = -1;
		try 
		{
			state = wm.getWifiState();
			wm.setWifiEnabled(true);
	        File f = new File("/sys/class/net/wlan0/address");
	        in = new FileInputStream(f);
	        StringBuilder buf = new StringBuilder();
	        for (int i = in.read(); i != -1; i = in.read()) {
	            buf.append((char) i);
	        }
	        macAddress = buf.toString();
	        in.close();
	        in = null;
		}catch (Exception e) {
		} finally 
		{
			// state stays -1 only if getWifiState threw, so nothing is restored without a captured
			// state; any captured state other than enabled ends with Wi-Fi off.
			if (state != -1)
			{
				try
				{
					// restore Wi-Fi to enabled only if it was enabled before
					wm.setWifiEnabled(state == WifiManager.WIFI_STATE_ENABLED);
				}
				catch (Exception e) { }
			}
			// The stream is still open here only if reading failed partway, since the success path
			// closes it and clears the reference.
			if (in != null) 
		    {
				try 
				{
					in.close();
				}
				catch (Exception e) { }
		    }
		}

		return macAddress;
	}

	
}
