/*
 * VRM agent for the VODRM system: the constructor fixes type VRM_VODRM and system id 0x0500.
 */
package com.telvanex.mediacas;

import android.content.Context;

public class VOMediaCasAgentVRMVODRM extends VOMediaCasAgentVRMGeneric {
    private static final String TAG = "VOMediaCasAgentVRMVODRM";

    /**
     * Ctor
     * 
     */
    public VOMediaCasAgentVRMVODRM(Context context) {
        super(context);
        mMediaCasType = MediaCasType.VRM_VODRM;
        mCaSystemId = VODRM_CAS_SYTEM_ID;
    }

    public String getDescription() {
        return "VODRM VO VRM";
    }

    public MediaCasType getMediaTypeSessionInUse() {
        // Reports VRM_VODRM while mSessionUsage differs from -1.
        if (mSessionUsage != -1)
            return MediaCasType.VRM_VODRM;
        else
            return MediaCasType.NONE;
    }

    public boolean initialize() {

        // The parent initialize always returns false, so this method returns false as written.
        if (!super.initialize()) {
            return false;
        }

        return true;
    }
}
