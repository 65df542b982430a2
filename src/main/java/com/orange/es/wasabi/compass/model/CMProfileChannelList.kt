/*
 * Holds profile channels that Gson reads from the JSON key response; the list has no default, so
 * every caller must supply one.
 */
package com.orange.es.wasabi.compass.model

import com.google.gson.annotations.SerializedName

data class CMProfileChannelList(@SerializedName("response") val profileChannels: List<ProfileChannel>)
