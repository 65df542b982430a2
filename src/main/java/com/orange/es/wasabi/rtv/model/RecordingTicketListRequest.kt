/*
 * Optional series filter, date range and ordering for listing recording tickets; every field
 * defaults to null, so callers set only what they need.
 */
package com.orange.es.wasabi.rtv.model

import androidx.annotation.Keep

@Keep
data class RecordingTicketListRequest(val seriesTicketId: Long? = null,
                                      val order: String? = null,
                                      val orderBy: String? = null,
                                      val startDate: Long? = null,
                                      val endDate: Long? = null)
