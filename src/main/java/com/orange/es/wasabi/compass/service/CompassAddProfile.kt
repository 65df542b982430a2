/*
 * Sends the AddProfile command as a form POST with the profile name and suspended flag, then turns
 * the reply into a WasABIResponse carrying a CMAddProfile. A successful HTTP status always gives
 * STATUS_SUCCESS. The profileId is filled only when the body holds response.properties.profileId.
 * A failed status is mapped from the server code to PROFILE_EXISTS or STATUS_UNDEFINED.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMAddProfile
import com.orange.es.wasabi.compass.model.CMProfilesStatusCode
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.WasABIResponse.Companion.onSuccess
import com.orange.es.wasabi.util.toBasic
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * [CompassAddProfile] represents the command [ADD_PROFILE]
 * @param recoUrlBase String
 * @param profileName String
 * @param suspended Boolean
 */
class CompassAddProfile(
  private val recoUrlBase: String,
  private val profileName: String,
  private val suspended: Boolean
) : MiniService<CMAddProfile, CMProfilesStatusCode> {

  override fun execute(): WasABIResponse<CMAddProfile, CMProfilesStatusCode> {
    // Starts from the base map returned by getPostJSONMap and adds the two fields; suspended is
    // sent as the text "true" or "false".
    val myMap = getPostJSONMap().apply {
      this["name"] = profileName
      this["suspended"] = suspended.toString()
    }
    val resHTTP = HTTPUtil.postFormBodySync("$recoUrlBase$ADD_PROFILE", myMap)
    // The basic form gives the status and server code checked below, while resHTTP is kept for its
    // raw body.
    val res = resHTTP.toBasic()

    var profileId: String? = null
    val repDTO = CMAddProfile()
    WasABI.eventsHandler.logDebug("Petition Compass - $ADD_PROFILE ${res.status}")

    if (res.status.isStatusSuccess()) {
      try {
        // A null body or unparsable JSON throws here and lands in the empty catch, so the call
        // still succeeds with profileId left null.
        val jsonObject = Json.parseToJsonElement(resHTTP.data!!).jsonObject
        if (jsonObject["response"] != null && jsonObject["response"] is JsonObject) {
          // Reads the primitive's content, so a numeric 42 becomes the string "42" and a JSON null
          // gives null.
          jsonObject["response"]!!.jsonObject["properties"]?.let {it.jsonObject["profileId"]?.let { profileId = it.jsonPrimitive.contentOrNull}}
          repDTO.profileId = profileId
        }
      } catch (e: Exception) {}
      return onSuccess(repDTO, CMProfilesStatusCode.STATUS_SUCCESS, res)
    }

    // Only PROFILE_EXISTS is recognised; every other server code becomes STATUS_UNDEFINED.
    val code = when {
      res.isCode("PROFILE_EXISTS") -> CMProfilesStatusCode.PROFILE_EXISTS
      else -> CMProfilesStatusCode.STATUS_UNDEFINED
    }
    return onError(repDTO, code, res)
  }
}
