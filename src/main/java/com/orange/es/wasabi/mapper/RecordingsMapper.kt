/*
 * Builds a WAMRecording from a RecordingTicket by copying the ticket's identity, timing, rating,
 * status and window-end fields, and sets most remaining optional fields to null.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.rtv.model.RecordingTicket

/**
 * seriesTicketId is passed through as given, while a null position becomes a resumePosition of 0L.
 */
fun RecordingTicket.transformToWamRecord(seriesTicketId: Long? = null, position: Long? = null): WAMRecording {
    return WAMRecording(
            this.id,
            this.programExternalId,
            this.channelExternalId,
            channelId,
            name,
            description,
            startDate,
            endDate,
            prLevel,
            prName,
            flags,
            status,
            this.programId,
            null,
            null,
            seriesTicketId = seriesTicketId,
            null,
            null,
            null,
            null,
            null,
            resumePosition = position ?: 0L,
            null,
            null,
            null,
            windowEnd = this.windowEnd,
            null)
}
