package com.orange.es.wasabi.compass.model

import json.JsonField

/**
 * The payload is read from the "response" key; result has no default, so it is required.
 */
data class CMBasicResult(@field:JsonField("response") val result: CMResult)
