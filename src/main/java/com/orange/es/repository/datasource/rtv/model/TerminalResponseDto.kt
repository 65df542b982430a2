/*
 * Holds the "terminals" array: null when the key is absent, empty when the array is empty.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

data class TerminalResponseDto(
    @SerializedName("terminals")
    val terminals: List<TerminalDto>?,
)
