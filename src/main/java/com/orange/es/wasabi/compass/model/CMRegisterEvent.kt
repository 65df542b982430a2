package com.orange.es.wasabi.compass.model

import json.JsonField

/**
 * result maps from the "response" key and defaults to CMResult() with no arguments.
 */
data class CMRegisterEvent(@JsonField("response") val result: CMResult = CMResult())
