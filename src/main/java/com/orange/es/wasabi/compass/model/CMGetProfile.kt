/*
 * Holds one profile that Gson reads from the JSON key response, defaulting to Profile().
 */
package com.orange.es.wasabi.compass.model

import com.google.gson.annotations.SerializedName

data class CMGetProfile(@SerializedName("response") val profile: Profile = Profile())
