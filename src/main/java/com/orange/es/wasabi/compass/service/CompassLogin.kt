/*
 * Sends the Login command as a form POST, adding profile_id only when one was given, and returns a
 * CMLogin holding the compass-identity cookie value. Before the request, a given profile id that
 * parses as an integer is also stored as lastProfileId in WasABI.wamConfig. On success, the status
 * code comes from whether a profile id was passed and from the suspended argument, not from the
 * reply. On failure, it is mapped from the server code.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMLogin
import com.orange.es.wasabi.compass.model.CMLoginStatusCode
import com.orange.es.wasabi.toplevel.getPostJSONMap
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.WasABIResponse.Companion.onSuccess
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

/**
 * [CompassLogin] represents the command [LOGIN]
 * @param recoUrlBase String
 * @param profileID String?
 * @param suspended Boolean
 */
class CompassLogin internal constructor(
  private val recoUrlBase: String,
  private val profileID: String? = null,
  private val suspended: Boolean = false
) : MiniService<CMLogin, CMLoginStatusCode> {

  override fun execute(): WasABIResponse<CMLogin, CMLoginStatusCode> {
    val myMap = getPostJSONMap().apply {
      profileID.notNull {
        this["profile_id"] = it
        try {
          // Stored before the request is sent, so it changes even if the login then fails. A
          // non-numeric id such as "abc" throws NumberFormatException, which is ignored, leaving
          // the earlier value.
          WasABI.wamConfig.lastProfileId = it.toInt()
        } catch (e: Exception) {}
      }
    }

    val resHTTP = HTTPUtil.postFormBodySync("$recoUrlBase$LOGIN", myMap)
    val res = resHTTP.toBasic()

    val repDTO = CMLogin()

    WasABI.eventsHandler.logDebug("Petition Compass - $LOGIN ${res.status}")

    if (res.status.isStatusSuccess()) {
      // Cookies are read for the response URL and matched by name ignoring case. If several match,
      // the last one wins; if none matches, cookie stays unset.
      val cookies = HTTPUtil.getCookiesFromRequest(resHTTP.httpUrl)
      for (c in cookies) {
        if (c.name.compareTo("compass-identity", ignoreCase = true) == 0) repDTO.cookie = c.value
      }
      val code: CMLoginStatusCode = CMLoginStatusCode.STATUS_UNDEFINED
      // For example, profileID "7" with suspended false gives SUCCESS_WITH_PROFILE_NOT_SUSPENDED,
      // while no profile with suspended true gives SUCCESS_WITHOUT_PROFILE_SUSPENDED.
      val codeCompass = when {
        profileID != null -> { if (this.suspended) CMLoginStatusCode.SUCCESS_WITH_PROFILE_SUSPENDED else CMLoginStatusCode.SUCCESS_WITH_PROFILE_NOT_SUSPENDED}
        else -> { if (this.suspended) CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE_SUSPENDED else CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE_NOT_SUSPENDED}
      }

      return onSuccess(repDTO, codeCompass, res)

    }

    // INVALID_CREDENTIALS is tested before MISSING_PARAMETER; anything else becomes
    // STATUS_UNDEFINED.
    val code = when {
      res.isCode("INVALID_CREDENTIALS") -> CMLoginStatusCode.INVALID_CREDENTIALS
      res.isCode("MISSING_PARAMETER") -> CMLoginStatusCode.MISSING_PARAMETER
      else -> CMLoginStatusCode.STATUS_UNDEFINED
    }
    return onError(repDTO, code, res)
  }
}
