/*
 * Reads the notification count straight from the injected DAO and returns it unchanged.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.model.WamNotificationCount

class SceneLocalDataSourceImpl(private val androidDao: AndroidDao) : SceneLocalDataSource {
    override fun getNotificationCount(): WamNotificationCount = androidDao.getNotificationCount()
}
