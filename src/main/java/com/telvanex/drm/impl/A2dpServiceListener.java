/*
 * Tracks the A2DP proxy handed over by the Bluetooth service callbacks and answers whether any
 * connected A2DP device is streaming. Until an A2DP proxy is delivered, or after its disconnect
 * clears it, isAnyDevicePlaying reports false.
 */
package com.telvanex.drm.impl;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.List;

class A2dpServiceListener implements BluetoothProfile.ServiceListener 
{
	/**
	 * Null whenever no A2DP proxy is bound; callbacks for other profiles leave it untouched.
	 */
	private BluetoothA2dp a2dpProxy = null;
	
	public BluetoothA2dp getA2dpProxy() 
	{
		return a2dpProxy;
	}
	
	public A2dpServiceListener() 
	{
	}

	public boolean isAnyDevicePlaying() {
		
		if(a2dpProxy == null) {
			return false;
		}
		
		List<BluetoothDevice> devices = a2dpProxy.getConnectedDevices(); 
		
		for(BluetoothDevice device : devices) 
		{
			if(a2dpProxy.isA2dpPlaying(device)){
				return true;
			}
				
		}
		
		return false;
	}

	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) 
	{
		if(profile == BluetoothProfile.A2DP) 
		{
			a2dpProxy = (BluetoothA2dp)proxy;
		}
	}

	@Override
	public void onServiceDisconnected(int profile) 
	{
		if(profile == BluetoothProfile.A2DP) 
		{
			a2dpProxy = null;
		}

	}
	
}
