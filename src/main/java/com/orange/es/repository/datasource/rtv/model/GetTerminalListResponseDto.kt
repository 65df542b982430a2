package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * Wraps the terminal list under a "response" key; the wrapper itself may be absent, so callers
 * null-check before reading terminals.
 */
data class GetTerminalListResponseDto(
    @b_2("response")
    val response: TerminalResponseDto?,
)
