package com.telvanex.drm.impl;

/**
 * HTTP method of a request the native DRM layer asks the Java side to send.
 */
enum JniEDxHttpMethod {
    DX_HTTP_METHOD_GET,
    DX_HTTP_METHOD_POST
}
