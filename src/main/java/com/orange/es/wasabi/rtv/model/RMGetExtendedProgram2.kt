package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * The program stays null until set from "response", and only this class can assign it.
 */
class RMGetExtendedProgram2 {
    @JsonField("response")
    var program: ExtendedProgram2? = null
        private set
}
