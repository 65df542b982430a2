/*
 * VRM agent for Widevine: the constructor fixes type VRM_WIDEVINE and the Widevine system id.
 */
package com.telvanex.mediacas;

import android.content.Context;

public class VOMediaCasAgentVRMWidevine extends VOMediaCasAgentVRMGeneric {
    private static final String TAG = "VOMediaCasAgentVRMWidevine";

    public void cleanLicenseInfo()
    {
    }

    /**
     * Ctor
     * 
     */
    public VOMediaCasAgentVRMWidevine(Context context) {
        super(context);

        mMediaCasType = MediaCasType.VRM_WIDEVINE;

        // This is the same id the plain Widevine agent uses, so only mMediaCasType tells the two
        // agents apart.
        mCaSystemId = WIDEWINE_CAS_SYSTEM_ID;
    }

    public String getDescription() {
        return "Widevine VO VRM";
    }

    public MediaCasType getMediaTypeSessionInUse() {
        // Session use is tracked through mSessionUsage, not through a MediaCas object.
        if (mSessionUsage != -1) {
            return MediaCasType.VRM_WIDEVINE;
        } else {
            return MediaCasType.NONE;
        }
    }

    public void setProviderName(String providerName) {
        mProviderName = providerName;
    }
}
