/*
 * Wraps a CMResult, which Gson reads from the JSON field named response.
 */
package com.orange.es.wasabi.compass.model

import com.google.gson.annotations.SerializedName

data class CMBasicResult(@field:SerializedName("response") val result: CMResult)
