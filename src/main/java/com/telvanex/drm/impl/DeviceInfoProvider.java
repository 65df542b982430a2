package com.telvanex.drm.impl;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOKeyRequestWrapper;

/**
 * The request wrapper a MediaDrm session uses when none is set on its agent: the agent's own
 * wrapper when there is one, else the licence request and answer pass unchanged.
 */
final class DeviceInfoProvider implements VOKeyRequestWrapper {
    private final VOBaseMediaDrmAgent agent;

    DeviceInfoProvider(VOBaseMediaDrmAgent agent) {
        this.agent = agent;
    }

    @Override
    public byte[] encodeRequest(byte[] request) {
        VOKeyRequestWrapper wrapper = agent.getKeyRequestWrapper();
        return wrapper != null ? wrapper.encodeRequest(request) : request;
    }

    @Override
    public VOUtils.RequestResponse decodeResponse(VOUtils.RequestResponse response) {
        VOKeyRequestWrapper wrapper = agent.getKeyRequestWrapper();
        return wrapper != null ? wrapper.decodeResponse(response) : response;
    }
}
