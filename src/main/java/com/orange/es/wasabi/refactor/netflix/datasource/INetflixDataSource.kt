/*
 * Declares suspending save, lookup by id and update of Netflix configuration rows; the DAO-backed
 * local source implements them.
 */
package com.orange.es.wasabi.refactor.netflix.datasource

import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity

interface INetflixDataSource {
    suspend fun saveNetflixRow(row: NetflixConfigurationEntity)

    suspend fun getNetflixRow(id: String): NetflixConfigurationEntity?

    suspend fun updateNetflixRow(row: NetflixConfigurationUpdateEntity)
}
