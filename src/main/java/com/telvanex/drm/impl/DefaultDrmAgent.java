package com.telvanex.drm.impl;

import android.content.Context;

import com.telvanex.drm.VOPlayreadyAgent;

/**
 * PlayReady through the SDK's embedded DRM engine, not bound to a player (the default engine).
 */
public class DefaultDrmAgent extends DrmAgent implements VOPlayreadyAgent {

    public DefaultDrmAgent(Context context) {
        super(context, EDrmType.DRM_TYPE_PLAYREADY, null);
    }
}
