/*
 * kotlinx.serialization wrapper for a JSON "response" array of programs.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RMGetProgramList(
    @SerialName("response")
    val programs: MutableList<RMProgram> = mutableListOf()
)
