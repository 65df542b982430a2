/*
 * Describes one session from the sessions list; every field is a nullable String, times included,
 * so readers must handle null.
 */
package com.orange.es.wasabi.refactor.sessionManager.model

data class SessionsDto(
    val sessionId: String?,
    val householdId: String?,
    val terminalId: String?,
    val videoId: String?,
    val purchaseType: String?,
    val consumptionType: String?,
    val creationTime: String?,
    val expirationTime: String?
)
