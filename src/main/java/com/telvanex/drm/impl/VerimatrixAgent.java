package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

/**
 * Singleton shared by both factory methods; whichever is called first creates the instance.
 */
public class VerimatrixAgent implements VOVerimatrixAgent
{
	private static VerimatrixAgent instance = null;
	private static String playerKey = null;
	private static String playerSecret = null;
	
	private String companyName = null;
	private String bootAddress = null;
	private boolean offlineMode = false;
	private String tag = "VerimatrixAgent";
	
	private VerimatrixAgent(VOPlayer player){
		super();			


	}
	
	static synchronized public VerimatrixAgent getInstanceForPlayer(VOPlayer player, String key, String secret) {
		if (instance == null) {
			instance = new VerimatrixAgent(player);
		}

		// Key and secret are static and are replaced on every call, so the last caller's values
		// are the ones createClient uses.
		playerKey = key;
		playerSecret = secret;

		return instance;
	}
	
    private VerimatrixAgent(Context context)
    {
    	super();
		

	}
    
    /**
     * Returns the Singleton instance.
     * @return A VerimatrixAgent instance.
     */
    public static synchronized VerimatrixAgent getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new VerimatrixAgent(context);
        }
        
        return instance;
    }

	@Override
	public synchronized void createClient() throws VOException {
		
		// Company name and boot address must be set through the setters, and key and secret
		// through getInstanceForPlayer, before the native client is created.
		if(companyName == null || bootAddress == null || playerKey == null || playerSecret == null) {
			throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
		}
		
		JarSoAlignedMDRDNkRFMjMxMzE1NEQ4RUJDMEI1MEU5NzVFNjlBODk091004(companyName, bootAddress, playerKey, playerSecret);
	}

    @Override
    public String getVersion()
    {
    	return EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzh();
    }
    
	public String getCompanyName() {
		return companyName;
	}
	

	@Override
	public synchronized void releaseClient() {

		Q0E2NEZCQkVFMkMxNDNDMzhEOTA0NDhGNEU5MzczMzk();
	}

	@Override
	public void setBootAddress(String bootAddress) {
		this.bootAddress = bootAddress;
	}

	@Override
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	@Override
	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode  = offlineMode ;
		// The flag is kept in Java and is also forwarded to native code right away.
		EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzi(offlineMode);
	}
	
	public String getBootAddress() {
		return bootAddress;
	}
	
	// creates the native client
	// The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
	private void JarSoAlignedMDRDNkRFMjMxMzE1NEQ4RUJDMEI1MEU5NzVFNjlBODk091004(String companyName, String bootAddress, String playerKey, String playerSecret) { }
	// returns the native version string
    private String EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzh() { return null; }
    
	// releases the native client
	private void Q0E2NEZCQkVFMkMxNDNDMzhEOTA0NDhGNEU5MzczMzk() { }
	// forwards the offline mode flag to native code
	private void EOTA0NDhGNEU5MzczMzkQ0E2NEZCQkVFMkMxNDNDMzi(boolean offlineMode) { }
	
}
