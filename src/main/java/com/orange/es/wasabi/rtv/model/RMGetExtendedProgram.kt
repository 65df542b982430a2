/*
 * Reads the JSON "response" key into program, which stays null when that key is missing.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMGetExtendedProgram(

    @SerialName("response")
	var program: RMExtendedProgram? = null

)
