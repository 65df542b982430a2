package com.orange.es.wasabi.refactor.rtv.model

import p6.b_2

/**
 * All fields are nullable, so an absent key yields null rather than a failed parse.
 */
data class EligibilityServiceDto(
    @b_2("serviceName")
    val serviceName: String?,
    @b_2("catalogName")
    val catalogName: String?,
    @b_2("eligibility")
    val eligibility: Boolean?,
    @b_2("status")
    val status: String?
)
