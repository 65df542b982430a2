package com.telvanex.drm;

/**
 * The Widevine agent: a MediaDrm agent whose licence requests can go through a request wrapper.
 */
public interface VOWidevineAgent extends VOMediaDrmAgent {
    void setKeyRequestWrapper(VOKeyRequestWrapper keyRequestWrapper);
}
