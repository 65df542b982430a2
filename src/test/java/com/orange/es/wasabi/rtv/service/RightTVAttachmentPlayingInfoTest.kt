package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.rtv.model.playerinfo.RMLivePlayerStatusCode
import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import java.net.InetSocketAddress

/** The attachment's, the video's and the live playing info as the services read a server's answer. */
@RunWith(RobolectricTestRunner::class)
class RightTVAttachmentPlayingInfoTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    /** A "response" object whose player info cannot be read is an error, not a success with an empty player info. */
    @Test
    fun anUnreadablePlayingInfoIsAnError() = serving(unreadable) { base ->
        val result = RightTVAttachmentPlayingInfo(base, "MOV_001", "MODEL", "TRAILER_1", "T1").execute()
        assertEquals(true to RMPlayingInfoStatusCode.EMPTY_LIST, result.hasError to result.requestStatus)
    }

    /** The video's playing info read by the same decoder stays the error it starts as. */
    @Test
    fun anUnreadableVideoPlayingInfoIsAnError() = serving(unreadable) { base ->
        val result = RightTVVideoPlayingInfo(base, "MOV_001", "MODEL", "SN1").execute()
        assertEquals(true to RMPlayingInfoStatusCode.STATUS_UNDEFINED, result.hasError to result.requestStatus)
    }

    /** A live playing info whose "response" object cannot be read is an error too. */
    @Test
    fun anUnreadableLivePlayingInfoIsAnError() = serving("""{"response": {"channelId": "uno"}}""") { base ->
        val result = RightTVPlayingInfo(base, "SN1", "CH1", "", "", "false").execute()
        assertEquals(true to RMLivePlayerStatusCode.STATUS_EMPTY, result.hasError to result.requestStatus)
    }

    private val unreadable = """{"response": {"responseElementType": "PlayingInfo", "url": "http://x/manifest.mpd", "position": {"seconds": 0}}}"""

    private fun serving(body: String, call: (String) -> Unit) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(body.toByteArray()) } }
            start()
        }
        try {
            call("http://127.0.0.1:${server.address.port}/")
        } finally {
            server.stop(0)
        }
    }
}
