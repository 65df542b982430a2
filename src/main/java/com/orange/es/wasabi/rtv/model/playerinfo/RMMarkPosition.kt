/*
 * Models one text message, empty by default, and can build it from a JSON object.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class RMMarkPosition(val message: String = "") {
    companion object {
        /**
         * A missing or JSON null "message" gives an empty string, but an object or array under
         * that key makes jsonPrimitive throw.
         */
        fun fromJsonObject(json: JsonObject): RMMarkPosition {
            return RMMarkPosition(
                message = json["message"]?.jsonPrimitive?.contentOrNull ?: ""
            )
        }
    }
}
