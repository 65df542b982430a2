package com.telvanex.exceptions;

/**
 * A {@link VOException} raised with the DRM server's SOAP answer: its message, custom data and
 * redirect URL.
 */
public class VOSoapException extends VOException {
    private final String soapMessage;
    private final String customData;
    private final String redirectUrl;

    public VOSoapException(VOStatusCode status, String soapMessage, String customData, String redirectUrl) {
        super(status, soapMessage);
        this.soapMessage = soapMessage;
        this.customData = customData;
        this.redirectUrl = redirectUrl;
    }
}
