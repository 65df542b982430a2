/*
 * Pairs an open-ticket flag with an optional channel, an optional program and a default video.
 */
package com.orange.es.wasabi.model

data class WAMRetroEpgTicketInfo(
    val hasOpenTicket: Boolean,
    val wamChannel: WAMChannel? = null,
    val program: WAMProgram2? = null,
    val wamVideo: WAMVideo = WAMVideo()
)
