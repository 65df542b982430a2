/*
 * Names a reusable Gson type token for a list of NetflixTileEntity items.
 */
package com.orange.es.local.localdb.mapper

import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.database.model.NetflixTileEntity

class TileConverterToTileListListTypeClosure : TypeToken<List<NetflixTileEntity>>()
