package com.orange.es.wasabi.refactor.netflix.datasource

import com.orange.es.wasabi.database.NetflixConfigurationDao
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity

/**
 * Thin pass-through to the DAO: adds no caching, mapping or error handling, so DAO behaviour on a
 * missing id or failed write reaches callers unchanged.
 */
class NetflixLocalDataSource(private val dao: NetflixConfigurationDao) :
    INetflixDataSource {

    /**
     * The return type is inferred from the DAO call; null when no row has this id.
     */
    override suspend fun getNetflixRow(id: String) =
        dao.getNetflixConfiguration(id)

    override suspend fun saveNetflixRow(row: NetflixConfigurationEntity) {
        dao.saveNetflixRow(row)
    }

    override suspend fun updateNetflixRow(row: NetflixConfigurationUpdateEntity) {
        dao.updateNetflixRow(row)
    }

}
