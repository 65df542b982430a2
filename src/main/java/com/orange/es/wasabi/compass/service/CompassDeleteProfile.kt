/*
 * Sends DeleteProfile as a form POST carrying only profile_id and reports the outcome as a
 * WasABIResponse. The reply body is never read, so the returned CMAddProfile stays as constructed.
 * A successful status maps to STATUS_SUCCESS; otherwise the server code selects
 * INVALID_CREDENTIALS, INVALID_PROFILE_ID or STATUS_UNDEFINED.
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

/**
 * [CompassDeleteProfile] represents the command [DELETE_PROFILE]
 * @param recoUrlBase String
 * @param profileID String
 */
class CompassDeleteProfile(
  private val recoUrlBase: String,
  private val profileID: String,
) : MiniService<CMAddProfile, CMProfilesStatusCode> {

  override fun execute(): WasABIResponse<CMAddProfile, CMProfilesStatusCode> {
    val myMap = getPostJSONMap().apply {
      this["profile_id"] = profileID
    }
    val resHTTP = HTTPUtil.postFormBodySync("$recoUrlBase$DELETE_PROFILE", myMap)
    val res = resHTTP.toBasic()

    // The same empty model goes out on both paths; only the status code and the success or error
    // wrapper differ.
    val repDTO = CMAddProfile()
    WasABI.eventsHandler.logDebug("Petition Compass - $DELETE_PROFILE ${res.status}")

    if (res.status.isStatusSuccess()) {
      return onSuccess(repDTO, CMProfilesStatusCode.STATUS_SUCCESS, res)
    }

    // Codes are tested in order and the first match wins; any unknown code falls through to
    // STATUS_UNDEFINED.
    val code = when {
      res.isCode("INVALID_CREDENTIALS") -> CMProfilesStatusCode.INVALID_CREDENTIALS
      res.isCode("INVALID_PROFILE_ID") -> CMProfilesStatusCode.INVALID_PROFILE_ID
      else -> CMProfilesStatusCode.STATUS_UNDEFINED
    }
    return onError(repDTO, code, res)
  }
}
