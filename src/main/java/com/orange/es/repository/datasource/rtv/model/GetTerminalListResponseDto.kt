/*
 * Gson-mapped outer wrapper whose "response" object carries the terminal list.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

data class GetTerminalListResponseDto(
    @SerializedName("response")
    val response: TerminalResponseDto?,
)
