package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * Login reply nests its fields under "response", which may be missing and is therefore nullable.
 */
data class LoginRtvEnvelopeDto(
    @b_2("response") val response: LoginRtvResponseDto?,
)
