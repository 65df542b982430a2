package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * A plain class, not a data class, so equality is by identity and there is no copy().
 */
class RMGetRecordingTicketList(
    @JsonField("response")
    val recordingTicketList: List<RecordingTicket> = emptyList(),
)
