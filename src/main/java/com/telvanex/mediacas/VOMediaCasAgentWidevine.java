/*
 * Widevine CAS agent that builds an Android MediaCas object for the Widevine system id in
 * initialize, and reports WIDEVINE as in use only once that object exists.
 */
package com.telvanex.mediacas;

import android.content.Context;
import android.media.MediaCas;

public class VOMediaCasAgentWidevine extends VOMediaCasAgent {
    private static final String TAG = "VOMediaCasAgentWidevine";
    private MediaCas mMediaCas = null;

    private byte[] mCaDescriptor = null;

    /**
     * Ctor
     * 
     */
    public VOMediaCasAgentWidevine(Context context) {
        super(context);

        mMediaCasType = MediaCasType.WIDEVINE;
        mCaSystemId = WIDEWINE_CAS_SYSTEM_ID;
    }

    public String getDescription() {
        return "WIDEVINE CAS";
    }

    public boolean initialize() {
        boolean valid = true;
        try {
            // The MediaCas constructor throws when no plugin supports the id. The exception is
            // caught and initialize still returns true, with mMediaCas left null.
            mMediaCas = new MediaCas(mCaSystemId);
        } catch (Exception e) {
        }
        return valid;

    }

    public MediaCasType getMediaTypeSessionInUse() {
        // Reports NONE whenever construction failed or initialize has not run.
        if (mMediaCas != null) {
            return MediaCasType.WIDEVINE;
        } else {
            return MediaCasType.NONE;
        }
    }

}
