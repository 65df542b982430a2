/*
 * Maps a Netflix row item to a database tile, replacing each missing field with an empty string.
 */
package app.mapping4

import app.netflix.NetflixRow
import com.orange.es.wasabi.database.model.NetflixTileEntity

fun NetflixRow.Item.toNetflixTile() =
    NetflixTileEntity(
        title = this.title ?: "",
        deepLink = this.deepLink ?: "",
        urlImage = this.urlImage?.imageUrl ?: "",
    )
