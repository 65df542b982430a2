package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.rtv.model.playerinfo.RMPlayingInfoStatusCode
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import java.net.InetSocketAddress

/** The attachment's playing info as the service reads a server's answer. */
@RunWith(RobolectricTestRunner::class)
class RightTVAttachmentPlayingInfoTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    /** A "response" object whose player info cannot be read is an error, not a success with an empty player info. */
    @Test
    fun anUnreadablePlayingInfoIsAnError() {
        val body = """{"response": {"responseElementType": "PlayingInfo", "url": "http://x/manifest.mpd", "position": {"seconds": 0}}}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(body.toByteArray()) } }
            start()
        }
        try {
            val result = RightTVAttachmentPlayingInfo("http://127.0.0.1:${server.address.port}/", "MOV_001", "MODEL", "TRAILER_1", "T1").execute()
            assertEquals(true to RMPlayingInfoStatusCode.EMPTY_LIST, result.hasError to result.requestStatus)
        } finally {
            server.stop(0)
        }
    }
}
