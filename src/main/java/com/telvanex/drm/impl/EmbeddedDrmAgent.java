package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.voplayer.VOPlayer;

/**
 * PlayReady through the SDK's embedded DRM engine, bound to one player.
 */
public class EmbeddedDrmAgent extends DrmAgent implements VOPlayreadyAgent {

    private VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;

    public EmbeddedDrmAgent(Context context, VOPlayer player) {
        super(context, EDrmType.DRM_TYPE_PLAYREADY, player);
    }

    // The embedded engine keeps its security level to itself: none is reported here.
    @Override
    public int getMaxSecurityLevel() {
        return 0;
    }

    @Override
    public String getMaxSecurityLevelString() {
        return buildSecurityLevelProperty(getMaxSecurityLevel());
    }

    @Override
    public int getSecurityLevel() {
        return 0;
    }

    @Override
    public String getSecurityLevelString() {
        return buildSecurityLevelProperty(getSecurityLevel());
    }

    @Override
    public void setLicenseAcquisitionType(VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType) {
        this.acquisitionType = acquisitionType;
    }
}
