package com.orange.es.wasabi.model

/**
 * Represents a notification count
 *
 * @property notificationCount notification count
 */
data class WamNotificationCount(
    val notificationCount: Int
)
