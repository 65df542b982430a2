package com.telvanex.drm.impl;

/**
 * The server's answer that the native DRM layer hands back on a failed acquisition: SOAP message,
 * custom data and redirect URL. The native layer fills the fields.
 */
final class JniDrmUserMessage {
    private String soapMessage;
    private String customData;
    private String redirectUrl;

    boolean isSet() {
        return soapMessage != null || customData != null || redirectUrl != null;
    }

    String getSoapMessage() {
        return soapMessage;
    }

    String getCustomData() {
        return customData;
    }

    String getRedirectUrl() {
        return redirectUrl;
    }
}
