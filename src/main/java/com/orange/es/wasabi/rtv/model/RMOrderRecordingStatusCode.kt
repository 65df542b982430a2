/*
 * Outcomes of ordering a recording: general success or failure, or a specific rejection reason.
 */
package com.orange.es.wasabi.rtv.model

enum class RMOrderRecordingStatusCode {
    STATUS_SUCCESS,
    STATUS_FAILURE,

    MAX_QUOTA_EXCEEDED,
    SCHEDULED_QUOTA_EXCEEDED,
    TICKET_EXISTS,
    INVALID_PROGRAM_ID,
    USER_NOT_SUBSCRIBED_TO_CHANNEL
}
