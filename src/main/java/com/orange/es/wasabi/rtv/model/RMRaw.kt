/*
 * Holds the JSON parts of a raw response with its category id.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Equality and hashing use only external_category_id, not the body JSON properties.
 */
data class RMRaw(
   val external_category_id: String?
) {
   /**
    * Dynamic data class
    */
   var rawJsonObject: JsonObject? = null

   var jsonObjectResponse : JsonObject = JsonObject(emptyMap())

   var jsonArrayResponse :JsonArray = JsonArray(emptyList())

   var jsonMetadataObject : JsonObject= JsonObject(emptyMap())

}
