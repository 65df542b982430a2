/*
 * Searches for cast members matching a text through a GET with fixed query options, and decodes
 * the body into CMSearchCast using myJson. The response starts as a STATUS_UNDEFINED error. It
 * changes only when the HTTP status is successful and decoding works, with an empty casts list
 * giving EMPTY_LIST.
 */
package com.orange.es.wasabi.compass.service

import com.orange.es.wasabi.compass.model.CMSearchCast
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusSuccess
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

/**
 * [SearchCast] represents the command [SEARCH_CAST]
 * @param searchUrlBase String
 * @param textToFind String
 */
class SearchCast(private val searchUrlBase: String, private val textToFind: String) : MiniService<CMSearchCast, CMSearchStatusCode> {

  override fun execute(): WasABIResponse<CMSearchCast, CMSearchStatusCode> {
    // Only text varies per call. The search is fuzzy, ordered by relevance, capped at 25 results
    // and limited to the Actor and Director roles.
    val requestParams = mapOf(
      "text" to textToFind,
      "image_name" to "all",
      "fuzzy" to "true",
      "order_by" to "relevance",
      "max_results" to "25",
      "roles" to "Actor,Director"
    )
    val url = "$searchUrlBase$SEARCH_CAST".getGetJSON(requestParams)
    val resHTTP = HTTPUtil.getSync(url)
    val res = resHTTP.toBasic()

    // Stays the result when the HTTP status fails, the body is null, or decoding throws, in which
    // case the stack trace is printed.
    val response = onError(CMSearchCast(), CMSearchStatusCode.STATUS_UNDEFINED, res)

    if (res.status.isStatusSuccess()) {
      try {
        resHTTP.data.notNull {
          response.model = myJson.decodeFromString(CMSearchCast.serializer(), it)
          // Zero casts give EMPTY_LIST with hasError false, so an empty search counts as a
          // non-error result here.
          response.requestStatus = if (response.model!!.casts.isEmpty()) CMSearchStatusCode.EMPTY_LIST else CMSearchStatusCode.STATUS_SUCCESS
          response.hasError = false
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return response
  }
}
