/*
 * Holds a message and a status as plain strings, both empty by default.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

data class RMMarkRecordingPosition(
    val message: String = "",
    val status: String = ""
)
