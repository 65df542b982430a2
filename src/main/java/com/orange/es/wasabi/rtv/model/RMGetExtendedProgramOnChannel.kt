/*
 * Gson sets program from "response" directly; other code can only read it.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

class RMGetExtendedProgramOnChannel {
    @SerializedName("response")
    var program: ExtendedProgramOnChannel? = null
        private set
}
