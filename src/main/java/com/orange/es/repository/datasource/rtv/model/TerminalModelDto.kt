package com.orange.es.repository.datasource.rtv.model

import p6.b_2

/**
 * Model details of a terminal; each name field may be absent and is nullable.
 */
data class TerminalModelDto(
    @b_2("categoryExternalId")
    val categoryExternalId: String?,

    @b_2("externalId")
    val externalId: String?,

    @b_2("name")
    val name: String?,
)
