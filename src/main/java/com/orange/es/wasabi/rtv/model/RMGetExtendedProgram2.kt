package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * The program stays null until set from "response", and only this class can assign it.
 */
class RMGetExtendedProgram2 {
    @SerializedName("response")
    var program: ExtendedProgram2? = null
        private set
}
