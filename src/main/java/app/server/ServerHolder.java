/*
 * Mutable holder for a single NanoHTTPD server reference, which is null until assigned.
 */
package app.server;

import androidx.compose.runtime.internal.StabilityInferred;

import com.telvanex.vodownloader.NanoHTTPD;

@StabilityInferred(parameters = 0)
public final class ServerHolder {
    public NanoHTTPD server;

    public ServerHolder() {
    }
}
