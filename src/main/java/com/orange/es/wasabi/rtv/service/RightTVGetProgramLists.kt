/*
 * Fetches programs for several channels over a start-to-end window in one request and flattens
 * them into a single program list. The body is decoded into a per-channel structure. Each program
 * gets its cover fields and the id of its own channel, and is appended to the list of the response
 * model that was pre-built as a failure. The result is EMPTY_LIST when there are no channels or
 * when none of them has any programs. Otherwise it is a success.
 */
package com.orange.es.wasabi.rtv.service

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.rtv.model.RMGetProgramList
import com.orange.es.wasabi.rtv.model.RMGetProgramLists
import com.orange.es.wasabi.rtv.model.RMProgramStatusCode
import com.orange.es.wasabi.toplevel.getGetJSON
import com.orange.es.wasabi.toplevel.isStatusFailure
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.MiniService
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.myJson
import com.orange.es.wasabi.util.notNull
import com.orange.es.wasabi.util.toBasic

class RightTVGetProgramLists(
    private val rtvUrlBase: String,
    internal val programImgMainAttch: String,
    internal val programImgAuxAttch: String,
    private val channel_external_ids: List<String>,
    private val gaps: Boolean = true,
    private val start_date: Long,
    private val end_date: Long
) : MiniService<RMGetProgramList, RMProgramStatusCode> {

    override fun execute(): WasABIResponse<RMGetProgramList, RMProgramStatusCode> {

        val map = mutableMapOf<String, String>().apply {
            // The ids are joined with ";", so a, b and c become "a;b;c", and an empty list sends
            // "".
            this["channel_external_ids"] = channel_external_ids.joinToString(separator=";")
            this["gaps"] = gaps.toString()
            this["start_date"] = start_date.toString()
            this["end_date"] = end_date.toString()
        }

        val request = getGetJSON("${rtvUrlBase}GetProgramLists", map)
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
                    // Decoded into a local value; wabiResponse.model stays the empty list that
                    // onError created, and programs are appended to it.
                    val channels = myJson.decodeFromString<RMGetProgramLists>(it)
                    if (channels.channels.isEmpty()) {
                        wabiResponse.requestStatus = RMProgramStatusCode.EMPTY_LIST
                    } else {
                        channels.channels.forEach{ c ->
                            c.programs.forEach{ p ->
                                p.cover = p.attachments.firstOrNull{ it.name==programImgMainAttch }?.value ?:""
                                p.coverAux = p.attachments.firstOrNull{ it.name==programImgAuxAttch }?.value ?:""
                                // A channel without an id gives its programs an empty
                                // channelExternalID.
                                p.channelExternalID = c.channelExternalId ?:""
                                // Programs are appended in channel order, then in program order
                                // within each channel.
                                wabiResponse.model.programs.add(p)
                            }
                        }
                        // This second check catches channels that are present but all empty. For
                        // example, two channels with zero programs each still produce EMPTY_LIST.
                        if (wabiResponse.model.programs.isEmpty()) {
                            wabiResponse.requestStatus = RMProgramStatusCode.EMPTY_LIST
                        } else {
                            wabiResponse.requestStatus = RMProgramStatusCode.STATUS_SUCCESS
                            wabiResponse.hasError = false
                        }
                    }
                }
            } catch (e: Exception) {
                // Programs added before an exception stay in the model, but the status and the
                // error flag keep their failure values.
                WasABI.eventsHandler.logError(e.message.toString())
            }
        }
        return wabiResponse
    }
}
