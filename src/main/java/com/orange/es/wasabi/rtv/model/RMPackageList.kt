/*
 * Wraps the package entries that Gson reads from the "response" key.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMPackageList(
    @field:SerializedName("response")
    val packageList: List<RMPackage>? = emptyList()
)
