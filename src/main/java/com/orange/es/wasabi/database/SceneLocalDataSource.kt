/*
 * Declares a local source that returns the notification count.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.model.WamNotificationCount

interface SceneLocalDataSource {
    fun getNotificationCount(): WamNotificationCount
}
