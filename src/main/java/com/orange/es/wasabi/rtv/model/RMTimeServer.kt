package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Unlike RMRechargeInternalPrepaid, timeServer has no default, so it must be supplied.
 */
data class RMTimeServer(
    @JsonField("response")
    val timeServer: TimeStampServer
)
