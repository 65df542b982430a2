/*
 * Fetches the profile list with a GET and builds a map from profile name to that profile's raw
 * JSON object. The result starts as an error response and is upgraded in place. HTTP success alone
 * gives EMPTY_LIST, and only a non-empty response array clears hasError and sets STATUS_SUCCESS.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMGetProfiles
import com.orange.es.wasabi.compass.model.CMProfilesStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * [CompassGetProfileList] represents the command [GET_PROFILE_LIST]
 * @param recoUrlBase String
 */
class CompassGetProfileList(
  private val recoUrlBase: String
) : MiniService<CMGetProfiles, CMProfilesStatusCode> {

  override fun execute(): WasABIResponse<CMGetProfiles, CMProfilesStatusCode> {
    val resHTTP = HTTPUtil.getSync("$recoUrlBase$GET_PROFILE_LIST".getGetJSON())
    val res = resHTTP.toBasic()

    val repDTO = CMGetProfiles()
    // Created up front as the default outcome; the later steps change this same object instead of
    // building a new one.
    val response = onError(repDTO, CMProfilesStatusCode.STATUS_UNDEFINED, res)

    WasABI.eventsHandler.logDebug("Petition Compass - $GET_PROFILE_LIST ${res.status}")

    if (res.status.isStatusSuccess()) {
      // Set before parsing, so a successful reply whose body is unparsable, not an array, or an
      // empty array reports EMPTY_LIST, with hasError left as onError set it.
      response.requestStatus = CMProfilesStatusCode.EMPTY_LIST
      try {
        val jsonObject = Json.parseToJsonElement(resHTTP.data!!).jsonObject
        if (jsonObject["response"] is JsonArray) {
          val array = jsonObject["response"]!!.jsonArray
          if (array.size > 0) {
            // The map is created only when there is at least one entry, so profiles otherwise
            // keeps the default from CMGetProfiles.
            repDTO.profiles = HashMap()
            array.forEach {
              val profile = it.jsonObject
              // Entries without a name are skipped. Duplicate names overwrite earlier ones, so two
              // profiles named "Kids" leave one key holding the later one. A non-object element
              // throws and ends the loop in the catch, keeping EMPTY_LIST.
              val key = profile["name"]?.jsonPrimitive?.contentOrNull
              key?.let { name -> repDTO.profiles!![name] = profile }
            }

            response.requestStatus = CMProfilesStatusCode.STATUS_SUCCESS
            response.hasError = false
          }
        }
      } catch (e: Exception) {
      }
    }
    return response
  }
}
