/*
 * Groups one channel's programs under its numeric and external identifiers.
 */
package com.orange.es.wasabi.rtv.model.dto

data class ProgramListDTO(
        val channelExternalId: String,
        val channelId: Long,
        val programs: List<ProgramDTO>,
        val responseElementType: String
)
