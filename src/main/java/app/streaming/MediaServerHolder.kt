package app.streaming

import com.telvanex.vodownloader.NanoHTTPD

/**
 * Holds the local server that plays a downloaded item back while its player screen is open.
 */
class MediaServerHolder {
    var server: NanoHTTPD? = null
}
