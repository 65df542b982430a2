/*
 * Adds maturity-rating control to the MediaDrm agent: reading the content's rating, the maximum
 * authorized threshold and the current threshold, setting that threshold, and unlocking the
 * session.
 */
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

/**
 * The Viaccess agent: a MediaDrm agent with maturity-rating control.
 */
public interface VOViaccessAgent extends VOMediaDrmAgent {
    int getContentMaturityRatingThreshold() throws VOException;
    int getMaturityRatingMaxAuthorizedThreshold() throws VOException;
    int getMaturityRatingThreshold() throws VOException;
    void setMaturityRatingThreshold(int maturityRatingThreshold) throws VOException;
    void unlockSession();
}
