/*
 * Gson model that maps the JSON "response" array to extended programs.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

class RMGetExtendedProgramList {
    @field:SerializedName("response")
    val recordingTicketList: List<ExtendedProgram> = emptyList()
}
