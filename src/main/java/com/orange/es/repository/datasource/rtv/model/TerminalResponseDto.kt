package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * A null terminals list means the key was missing, which callers may treat apart from an empty
 * list.
 */
data class TerminalResponseDto(
    @b_2("terminals")
    val terminals: List<TerminalDto>?,
)
