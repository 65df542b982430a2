package com.telvanex.drm;

import com.telvanex.common.VOUtils;

/**
 * Wraps a licence request before it is posted, and unwraps the server's answer.
 */
public interface VOKeyRequestWrapper {
    byte[] encodeRequest(byte[] request);
    VOUtils.RequestResponse decodeResponse(VOUtils.RequestResponse response);
}
