package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.voplayer.VOPlayer;

/**
 * PlayReady through the SDK's embedded DRM engine, bound to one player.
 */
public class EmbeddedDrmAgent extends DrmAgent implements VOPlayreadyAgent {

    public EmbeddedDrmAgent(Context context, VOPlayer player) {
        super(context, EDrmType.DRM_TYPE_PLAYREADY, player);
    }
}
