package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * The payload's "response" key maps to result, which defaults to an empty RMResult when absent.
 */
data class RMBasicResult(
    @JsonField("response")
    val result: RMResult = RMResult()
)
