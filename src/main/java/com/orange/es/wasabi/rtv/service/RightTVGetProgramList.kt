/*
 * Fetches a page of programs for one channel, starting at start_date and paged by from and count,
 * with every parameter sent as a string in the query. The response follows an error-first pattern:
 * it is created as a failure with undefined status and is upgraded only after the body decodes. An
 * empty decoded list sets EMPTY_LIST but leaves hasError true. A non-empty list has each program's
 * cover fields and channel id filled in before the response is marked successful.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMGetProgramList
import com.orange.es.wasabi.rtv.model.RMProgramStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

/**
 * count and start_date have no defaults, so callers must always pass them, while gaps defaults to
 * true and from defaults to 0.
 */
class RightTVGetProgramList(
    private val rtvUrlBase: String,
    internal val programImgMainAttch: String,
    internal val programImgAuxAttch: String,
    internal val channel_external_id: String,
    private val gaps: Boolean = true,
    private val from: Int = 0,
    private val count: Int,
    private val start_date: Long
) : MiniService<RMGetProgramList, RMProgramStatusCode> {

    override fun execute(): WasABIResponse<RMGetProgramList, RMProgramStatusCode> {

        // Each value is sent in its toString form, so gaps true becomes "true" and start_date
        // becomes its decimal digits.
        val map = mutableMapOf<String, String>().apply {
            this["channel_external_id"] = channel_external_id
            this["gaps"] = gaps.toString()
            this["from"] = from.toString()
            this["count"] = count.toString()
            this["start_date"] = start_date.toString()
        }

        val request = getGetJSON("${rtvUrlBase}GetProgramList", map)
        val httpResponse = HTTPUtil.getSync(request)
        val basicResponse = httpResponse.toBasic()
        
        val wabiResponse = WasABIResponse.onError(
            RMGetProgramList(),
            RMProgramStatusCode.STATUS_UNDEFINED,
            basicResponse
        )

        if (!isStatusFailure(basicResponse.status)) {
            try {
                httpResponse.data.notNull {
                    wabiResponse.model = myJson.decodeFromString<RMGetProgramList>(it)
                    // EMPTY_LIST is a different status from failure, but hasError is not cleared
                    // here, so callers must check the status to tell "no programs" apart from an
                    // error.
                    if (wabiResponse.model.programs.isEmpty()) {
                        wabiResponse.requestStatus = RMProgramStatusCode.EMPTY_LIST
                    } else {
                        wabiResponse.model.programs.forEach { p ->
                            p.cover = p.attachments.firstOrNull{ it.name==programImgMainAttch }?.value ?:""
                            // An attachment lookup that finds no match yields "", so the cover
                            // fields are never null after this loop.
                            p.coverAux = p.attachments.firstOrNull{ it.name==programImgAuxAttch }?.value ?:""
                            // Each program is stamped with the channel id that was requested, not
                            // with a value from the body.
                            p.channelExternalID = channel_external_id
                        }
                        wabiResponse.requestStatus = RMProgramStatusCode.STATUS_SUCCESS
                        wabiResponse.hasError = false
                    }
                }
            } catch (e: Exception) {
                // A decode failure is logged, and the error response built above is returned.
                WasABI.eventsHandler.logError(e.message.toString())
            }
        }
        return wabiResponse
    }
}
