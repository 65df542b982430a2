/*
 * Declares one lookup of the notification count, which may be null.
 */
package com.orange.es.wasabi.repository

import com.orange.es.wasabi.model.WamNotificationCount

interface SceneRepository {
    fun getNotificationCount(): WamNotificationCount?
}
