/*
 * Implements SceneRepository by reading the notification count from the local scene data source.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.database.SceneLocalDataSource
import com.orange.es.wasabi.model.WamNotificationCount
import com.orange.es.wasabi.repository.SceneRepository

class SceneRepositoryImpl(private val sceneLocalDataSource: SceneLocalDataSource) : SceneRepository {
    /**
     * Narrows the interface's nullable return to a non-null WamNotificationCount.
     */
    override fun getNotificationCount(): WamNotificationCount = sceneLocalDataSource.getNotificationCount()
}
