package com.orange.es.wasabi.rtv.model

/**
 * All three members are non-null, so implementations must supply a string for each.
 */
interface CommonAttachment {
    val name: String
    val url: String
    val value: String
}
