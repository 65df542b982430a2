package com.telvanex.vodownloader;

import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

/**
 * The local HTTP server that plays downloaded content back: it serves the files under the given
 * folder on the loopback address, and runs from construction until stop().
 */
public class NanoHTTPD extends SimpleWebServer {

    public NanoHTTPD(int port, File wwwroot) throws IOException {
        super("127.0.0.1", port, wwwroot, true);
        start(fi.iki.elonen.NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }
}
