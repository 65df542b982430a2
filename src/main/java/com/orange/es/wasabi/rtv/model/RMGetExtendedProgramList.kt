package com.orange.es.wasabi.rtv.model

import json.JsonKey

class RMGetExtendedProgramList {
    /**
     * The JSON key "response" maps to this field; it stays empty when absent.
     */
    @field:JsonKey("response")
    val recordingTicketList: List<ExtendedProgram> = emptyList()
}
