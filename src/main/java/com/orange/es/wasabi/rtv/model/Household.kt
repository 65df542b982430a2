/*
 * Holds one household's billing, spending, locale and grouping data as an immutable value; every
 * property has a default, so Household() builds with no arguments, and responseElementType
 * defaults to "Household".
 */
package com.orange.es.wasabi.rtv.model

/**
 * Most properties are nullable but default to non-null values, so null appears only when passed
 * explicitly; lists cannot be null and default to empty, and copy() changes individual fields.
 */
data class Household(
    val billingDay: Int? = 0,
    val billingMethod: String? = "",
    val cluster: Cluster? = Cluster(),
    val discount: Double? = 0.0,
    val externalId: String? = "",
    val extrafields: List<Extrafield> = emptyList(),
    val groups: List<Group> = emptyList(),
    val id: Long? = 0L,
    val internalPrepaidBalance: Double? = 0.0,
    val isHouseholdScope: Boolean? = false,
    val languageCode: String? = "",
    val norvaRen: String? = "",
    val norvaRenLastAdminResetTime: String? = "",
    val paymentAuthentication: String? = "",
    val phone: String? = "",
    val plannedInactivationDate: String? = "",
    val responseElementType: String? = "Household",
    val spendingLimit: Double? = 0.0,
    val spentTotal: Double? = 0.0,
    val timezone: String? = "",
    val transactionsPaymentMode: String? = "",
    val type: Int? = 0,
    val username: String? = ""
)
