package com.orange.es.wasabi.rtv.model

/**
 * An image entry of a content; any member may be missing in the server's answer.
 */
interface CommonAttachment {
    val name: String?
    val url: String?
    val value: String?
}
