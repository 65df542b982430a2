/*
 * Holds the programme-guide channel list, which starts empty and can be changed.
 */
package com.orange.es.wasabi.model

data class WAMEpg(
    val channels: MutableList<WAMEpgItem> = mutableListOf()
)
