/*
 * Wraps recording tickets from the JSON "response" field, as a plain class without data-class
 * equals or copy.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

class RMGetRecordingTicketList(
    @SerializedName("response")
    val recordingTicketList: List<RecordingTicket> = emptyList(),
)
