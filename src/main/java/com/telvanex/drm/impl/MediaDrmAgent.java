/*
 * Serves PlayReady through the platform's MediaDrm for a player. The maximum security level is
 * read once per process when the class loads, is shared by every instance, and stays 0 on a device
 * without the PlayReady scheme. Sessions are built from the agent's inherited state: store,
 * scheme, MediaDrm instance, acquisition type, security level and thresholds.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;

import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.voplayer.ProtectionInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

/**
 * PlayReady through the platform's MediaDrm.
 */
public final class MediaDrmAgent extends VOBaseMediaDrmAgent implements VOPlayreadyAgent {

    /**
     * The PlayReady scheme UUID 9a04f079-9840-4286-ab92-e65be0885f95.
     */
    public static final UUID playReadyUuid = new UUID(0x9a04f07998404286L, 0xab92e65be0885f95L);

    private static int maxSecurityLevel = 0;

    static {
        if (MediaDrm.isCryptoSchemeSupported(playReadyUuid)) {
            maxSecurityLevel = MediaDrm.getMaxSecurityLevel();
        }
    }

    public MediaDrmAgent(Context context, VOPlayer player) {
        // The shared counter is read and then incremented, so each new agent gets the next number
        // in its name.
        super(context, DrmAgent.EDrmType.DRM_TYPE_PLAYREADY, playReadyUuid, "prOffline.json", player,
                "MediaDrmAgent#" + instanceCounter++);
    }

    @Override
    public VOBaseMediaDrmAgent createAgent(VOPlayer player) {
        // Returns the player's own MediaDrm PlayReady agent rather than building a new one.
        return (VOBaseMediaDrmAgent) player.getAgentPlayready(VOPlayer.EDrmEngineType.MediaDrm);
    }

    @Override
    public int getMaxSecurityLevel() {
        return maxSecurityLevel;
    }

    @Override
    public int getMaxSessionsToKeep() {
        return 0;
    }

    @Override
    public String getVersion() {
        return "PlayReady MediaDrm";
    }

    @Override
    public VOMediaDrmSession createSessionFor(Context context, ProtectionInfo protectionInfo,
                                              VOMediaDrmSession.OnMediaDrmSessionListener listener) {
        // Every call builds a TemporaryMediaDrmSession, and the acquisition type set on the agent
        // is passed into it.
        return new TemporaryMediaDrmSession(this, storeJson, drmSchemeUuid, mediaDrm,
                acquisitionType, securityLevel, protectionInfo, listener,
                validityThreshold, durationThreshold, 0);
    }
}
