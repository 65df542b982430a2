/*
 * Declares the read of how many TV notifications the device holds.
 */
package com.orange.es.wasabi.database

import com.orange.es.wasabi.model.WamNotificationCount

interface AndroidDao {
    fun getNotificationCount(): WamNotificationCount
}
