/*
 * Builds an RMPlayerInfo from a player-info JSON object. Each missing or JSON-null value falls
 * back to a default (an empty string, 0 or false). Nested "subtitle" and "media" objects become
 * Subtitles and Media values, and media language lists are normalised to lowercase text without
 * quotes.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import com.orange.es.wasabi.util.getArrayOrNull
import com.orange.es.wasabi.util.getObjectOrNull
import com.orange.es.wasabi.util.getPrimitiveOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.util.Locale

/**
 * The generated serializer matches keys to property names, such as licenseUrl, while
 * fromJsonObject reads the snake_case keys "license_url" and "thumbnails_url" and the singular
 * "subtitle".
 */
@Serializable
data class RMPlayerInfo(
    val adsUrl: String = "",
    val filename: String = "",
    val id: Int = 0,
    val identifier: String = "",
    val ip: String = "",
    val port: String = "",
    val position: Int = 0,
    val protocol: String = "",
    val responseElementType: String = "",
    val token: String = "",
    val url: String = "",
    val licenseUrl: String = "",
    val drm: String = "",
    val media: Media? = null,
    val subtitles: Subtitles? = null,
    val sourceType: String = "",
    val thumbnailsUrl: String = ""
) {
    companion object {
        /**
         * A key that is present but holds an object or array makes jsonPrimitive throw
         * IllegalArgumentException, while a wrong primitive type yields the default. For example,
         * "id": "abc" gives 0.
         */
        @Throws(IOException::class)
        fun fromJsonObject(json: JsonObject): RMPlayerInfo {
            // subtitles and media are always constructed here, never left null. A response without
            // "subtitle" yields Subtitles("", "", false), and one without "media" yields two empty
            // lists.
            return RMPlayerInfo(
                adsUrl = json.jsonObject["adsUrl"]?.jsonPrimitive?.contentOrNull ?: "",
                filename = json.jsonObject["filename"]?.jsonPrimitive?.contentOrNull ?: "",
                id = json.jsonObject["id"]?.jsonPrimitive?.intOrNull ?: 0,
                identifier = json.jsonObject["identifier"]?.jsonPrimitive?.contentOrNull ?: "",
                ip = json.jsonObject["ip"]?.jsonPrimitive?.contentOrNull ?: "",
                port = json.jsonObject["port"]?.jsonPrimitive?.contentOrNull ?: "",
                position = json.jsonObject["position"]?.jsonPrimitive?.intOrNull ?: 0,
                protocol = json.jsonObject["protocol"]?.jsonPrimitive?.contentOrNull ?: "",
                responseElementType = json.getPrimitiveOrNull("responseElementType")?.contentOrNull ?: "",
                token = json.jsonObject.getPrimitiveOrNull("token")?.contentOrNull ?: "",
                url = json.jsonObject.getPrimitiveOrNull("url")?.contentOrNull ?: "",
                licenseUrl = json.jsonObject.getPrimitiveOrNull("license_url")?.contentOrNull ?: "",
                drm = json.jsonObject.getPrimitiveOrNull("drm")?.contentOrNull ?: "",
                subtitles = Subtitles(
                    url = json.jsonObject.getObjectOrNull("subtitle")
                        ?.getPrimitiveOrNull("url")
                        ?.contentOrNull ?: "",
                    format = json.jsonObject.getObjectOrNull("subtitle")
                        ?.getPrimitiveOrNull("format")
                        ?.contentOrNull ?: "",
                    forced = json.jsonObject.getObjectOrNull("subtitle")
                        ?.getPrimitiveOrNull("forced")
                        ?.booleanOrNull ?: false
                ),
                media = Media(
                    dubbing = (json.jsonObject.getObjectOrNull("media")?.getArrayOrNull("dubbing")?.toList() ?: listOf())
                        .map {
                            // toString renders a string element with its JSON quotes, so "ES"
                            // becomes "es" after lowercasing and dropping quote characters. A
                            // number element keeps its plain digits.
                            it.toString().lowercase(Locale.ROOT)
                                .filter { char -> char != '"' }
                        },
                    subtitles = (json.jsonObject.getObjectOrNull("media")?.getArrayOrNull("subtitles")?.toList() ?: listOf())
                        .map {
                            // The same normalisation as the dubbing list, so both lists can be
                            // compared with each other as plain lowercase codes.
                            it.toString().lowercase(Locale.ROOT)
                                .filter { char -> char != '"' }
                        }
                ),
                sourceType = json.jsonObject.getPrimitiveOrNull("sourceType")?.contentOrNull ?: "",
                thumbnailsUrl = json.jsonObject.getPrimitiveOrNull("thumbnails_url")?.contentOrNull ?: ""
            )
        }
    }
}
