/*
 * Fills a WAMVPS object with details of a video asset by chaining RightTV calls. getVPSInfo first
 * runs RightTVVideoAsset with the asset id and returns STATUS_NOEXTRAINFO if that call fails.
 * Otherwise it copies genres, cast, synopsis, year, duration, countries and audio and subtitle
 * languages from the asset JSON into the object. When pricing, channel or program data is still
 * missing, it also runs RightTVVideo by the object's id and copies those fields. The passed-in
 * object is changed in place and returned as the response model.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABIBasicResponse
import com.orange.es.wasabi.model.WAMVPS
import com.orange.es.wasabi.model.WAMVPSStatusCode
import com.orange.es.wasabi.toplevel.getConcatStringJsonArrayObjectValueBySeparator
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.getArrayOrNull
import com.orange.es.wasabi.util.getPrimitiveOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import org.koin.core.component.KoinComponent

private const val GET_LIVE_PLAYING_VIDEO = "GetLivePlayingInfo"

private const val GET_SPECIFIC_VIDEO = "GetSpecificVideoList"

private const val GET_VIDEO = "GetVideo"

private const val GET_VIDEO_ASSET = "GetVideoAsset"

internal class RightTVVPS(private val baseUrl: String) : KoinComponent {

    fun getVPSInfo(wamvps: WAMVPS): WasABIResponse<WAMVPS, WAMVPSStatusCode> {

        // The response starts as an error with STATUS_UNDEFINED and is switched to success only
        // after the asset call has succeeded.
        val output = WasABIResponse.onError(wamvps, WAMVPSStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true))
        // Get video asset information.
        val rtvVA = RightTVVideoAsset(baseUrl, mutableMapOf("video_asset_id" to wamvps.assetId.toString())).execute()
        // The basic response and exception from the asset call are copied first, so a caller can
        // inspect them even after the early failure return.
        output.basicResponse = rtvVA.basicResponse
        output.exception = rtvVA.exception
        if (rtvVA.hasError) {
            output.requestStatus = WAMVPSStatusCode.STATUS_NOEXTRAINFO
            return output
        }


        wamvps.run {
            getArrayOrNull(rtvVA.model.jsonObjectResponse, "genreEntityList")?.let {
                // All genre entries are merged into a single string, so genres holds exactly one
                // element whenever the array is present.
                genres = listOf(getConcatStringJsonArrayObjectValueBySeparator(it))
            }

            getArrayOrNull(rtvVA.model.jsonObjectResponse, "contributors")?.let {
                val aux = mutableListOf<String>()
                val auxActors = mutableListOf<String>()
                it.forEach { auxItem ->
                    if (auxItem is JsonObject) {
                        val role = getPrimitiveOrNull(auxItem, "role")?.contentOrNull
                        role?.let {
                            val firstName = getPrimitiveOrNull(auxItem, "firstName")?.contentOrNull
                            val lastName = getPrimitiveOrNull(auxItem, "lastName")?.contentOrNull
                            // With a first name the result is "first last", and with no first name
                            // it is lastName alone. Entries with neither name or with no role are
                            // skipped, and roles other than ACT and DIR are ignored.
                            val name = if (firstName != null) "$firstName $lastName" else lastName
                            if (name != null) {
                                when (role) {
                                    "ACT" -> {
                                        actors ?: run { actors = emptyList<String>() }
                                        auxActors.add(name)
                                    }
                                    "DIR" -> {
                                        directors ?: run { directors = emptyList<String>() }
                                        aux.add(name)
                                    }
                                }
                            }
                        }
                    }
                }
                // When a contributors array exists, actors and directors are replaced by what was
                // collected, possibly empty lists; without the array, the earlier values stay.
                actors = auxActors
                directors = aux
            }
            // These two fields are always overwritten and become null when the key is absent or
            // not of the expected type.
            synopsis = getPrimitiveOrNull(rtvVA.model.jsonObjectResponse, "description")?.contentOrNull
            year = getPrimitiveOrNull(rtvVA.model.jsonObjectResponse, "year")?.intOrNull

            getArrayOrNull(rtvVA.model.jsonObjectResponse, "extrafields")?.let {
                it.forEach { auxItem ->
                    if (auxItem is JsonObject) {
                        val name = getPrimitiveOrNull(auxItem, "name")?.contentOrNull
                        val value = getPrimitiveOrNull(auxItem, "value")?.contentOrNull
                        if (!name.isNullOrEmpty() && !value.isNullOrEmpty()) {
                            // Only the ApproximateDuration extra field is read. For example "5400"
                            // gives 5400, a non-numeric value gives null, and a later matching
                            // entry overrides an earlier one.
                            if (name == "ApproximateDuration") {
                                approximateDuration = value.toLongOrNull()
                            }
                        }
                    }
                }
            }

            getArrayOrNull(rtvVA.model.jsonObjectResponse, "countries")?.let {
                countries = getConcatStringJsonArrayObjectValueBySeparator(it)
            }

            getArrayOrNull(rtvVA.model.jsonObjectResponse, "mediaFiles")?.let {
                val listLanguages = mutableListOf<String>()
                val listSubtitles = mutableListOf<String>()
                // Only the first media file with dubbing entries is inspected.
                for (auxItem in it) {
                    if (auxItem is JsonObject) {
                        val dubbing = getArrayOrNull(auxItem, "dubbing")
                        // Media files without dubbing entries are skipped even if they carry
                        // subtitles, so subtitles are always taken from the same file as the
                        // dubbing languages.
                        if (!dubbing.isNullOrEmpty()) {
                            dubbing.forEach { auxDubbing ->
                                if (auxDubbing is JsonObject) {
                                    getPrimitiveOrNull(auxDubbing, "language")?.contentOrNull?.let { language -> listLanguages.add(language) }
                                    languages ?: run { languages = emptyList<String>() }
                                    languages = emptyList<String>()
                                }
                            }

                            getArrayOrNull(auxItem, "subtitles")?.forEach { auxSubtitle ->
                                if (auxSubtitle is JsonObject) {
                                    getPrimitiveOrNull(auxSubtitle, "language")?.contentOrNull?.let { language -> listSubtitles.add(language) }
                                    subtitles ?: run { subtitles = emptyList<String>() }
                                    subtitles = emptyList<String>()
                                }
                            }

                            break
                        }
                    }
                }
                // As with contributors, both lists are replaced whenever mediaFiles is present,
                // and they end up empty if no file had dubbing.
                languages = listLanguages
                subtitles = listSubtitles
            }

            // Success is set here, before the optional video call, so a failure there only changes
            // requestStatus and leaves hasError false.
            output.apply {
                hasError = false
                requestStatus = WAMVPSStatusCode.STATUS_SUCCESS
                basicResponse = WasABIBasicResponse(false)
            }

            // Get pricing and program information if it is not available.
            if (pricingMatrixId == null || externalChannelId.isNullOrEmpty() || programId.isNullOrEmpty()) {
                // The current success status is saved and replaced by STATUS_NOVIDEOINFO. It is
                // restored only if the video call below succeeds, so a null id or a failed call
                // leaves STATUS_NOVIDEOINFO.
                val status = output.requestStatus
                // Force status if there is not complete information.
                output.requestStatus = WAMVPSStatusCode.STATUS_NOVIDEOINFO
                id?.let {
                    val rtvV = RightTVVideo(baseUrl, mapOf("external_id" to it)).execute()
                    // Both the response error flag and the payload check from RightTVRaw must pass
                    // before any field is copied.
                    if (!rtvV.hasError && !RightTVRaw.isError(rtvV)) {
                        // Each of these fields is overwritten and becomes null when its key is
                        // missing from the video JSON.
                        pricingMatrixId = getPrimitiveOrNull(rtvV.model.jsonObjectResponse, "pricingMatrixId")?.longOrNull
                        externalDiscountId = getPrimitiveOrNull(rtvV.model.jsonObjectResponse, "discountId")?.contentOrNull
                        definition = getPrimitiveOrNull(rtvV.model.jsonObjectResponse, "definition")?.contentOrNull
                        externalChannelId = getPrimitiveOrNull(rtvV.model.jsonObjectResponse, "externalChannelId")?.contentOrNull

                        getArrayOrNull(rtvV.model.jsonObjectResponse, "metadata")?.let {
                            it.forEach { auxItem ->
                                if (auxItem is JsonObject) {
                                    val name = getPrimitiveOrNull(auxItem, "name")?.contentOrNull
                                    val value = getPrimitiveOrNull(auxItem, "value")?.contentOrNull
                                    if (!name.isNullOrEmpty() && !value.isNullOrEmpty()) {
                                        // programId is set only from a ProgramID metadata entry;
                                        // if there is none, it keeps its previous value.
                                        if (name == "ProgramID") {
                                            programId = value
                                        }
                                    }
                                }
                            }
                        }
                        output.requestStatus = status
                    }
                }
            }

            // An empty discount id is turned into null whether or not the video call ran, so
            // callers only need a null check.
            if (externalDiscountId.isNullOrEmpty()) externalDiscountId = null
        }

        output.model = wamvps
        return output
    }
}
