/*
 * Holds one result that Gson reads from the JSON key response, defaulting to CMResult().
 */
package com.orange.es.wasabi.compass.model

import com.google.gson.annotations.SerializedName

data class CMRegisterEvent(@SerializedName("response") val result: CMResult = CMResult())
