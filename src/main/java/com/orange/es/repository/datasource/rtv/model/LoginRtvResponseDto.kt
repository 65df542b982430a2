package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * Every field is nullable, so a reply lacking code, message or status still maps instead of
 * failing.
 */
data class LoginRtvResponseDto(
    @b_2("code") val code: String?,
    @b_2("message") val message: String?,
    @b_2("status") val status: String?,
)
