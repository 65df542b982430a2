/*
 * Converts Netflix rows between the data source's entity types and the NetflixRow model. Reads
 * build a NetflixRow from the stored entity. Saves build a full NetflixConfigurationEntity, while
 * updates build a NetflixConfigurationUpdateEntity, which has no idRow field. A null entity from
 * the data source becomes a null row rather than an error.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity
import com.orange.es.wasabi.refactor.netflix.datasource.INetflixDataSource

import content.ContentId
import app.metrics.PlatformImage
import app.mapping4.toNetflixTile
import app.netflix.NetflixRow
import app.api2.NetflixRowApi

class NetflixRepository(
    private val datasource: INetflixDataSource
) : NetflixRowApi {
    override suspend fun getNetflixRow(id: String): NetflixRow? {
        val entity = datasource.getNetflixRow(id) ?: return null
        // Null stored items become an empty list, and each image URL is wrapped in PlatformImage
        // with null as its second argument.
        return NetflixRow(
            id = ContentId(entity.id),
            idRow = entity.idRow,
            title = entity.title,
            minRefreshWait = entity.minRefreshWait,
            expireAt = entity.expireAt,
            created = entity.created,
            items = entity.items?.map { item ->
                NetflixRow.Item(
                    urlImage = PlatformImage(item.urlImage, null),
                    title = item.title,
                    deepLink = item.deepLink
                )
            } ?: emptyList()
        )
    }

    override suspend fun saveNetflixRow(row: NetflixRow) {
        // A null row id is stored as an empty-string id, and each item is turned into a tile by
        // toNetflixTile.
        datasource.saveNetflixRow(
            NetflixConfigurationEntity(
                id = row.id?.value.orEmpty(),
                idRow = row.idRow,
                title = row.title,
                minRefreshWait = row.minRefreshWait,
                expireAt = row.expireAt,
                created = row.created,
                items = row.items?.map { it.toNetflixTile() },
            )
        )
    }

    /**
     * Has no override, so it is outside NetflixRowApi. The update entity it builds carries no
     * idRow, so idRow is not passed to the data source.
     */
    suspend fun updateNetflixRow(row: NetflixRow) {
        datasource.updateNetflixRow(
            NetflixConfigurationUpdateEntity(
                id = row.id?.value.orEmpty(),
                title = row.title,
                minRefreshWait = row.minRefreshWait,
                expireAt = row.expireAt,
                created = row.created,
                items = row.items.map { it.toNetflixTile() },
            )
        )
    }
}
