package com.orange.es.wasabi.epg

import bo.z
import fo.f
import fo.s
import okhttp3.ResponseBody

internal interface EpgApi {

    /**
     * The three path segments are substituted in order into a relative path, so each value must be
     * a single segment without slashes.
     */
    @f("{deviceModelId}/{modelExternalId}/{fileName}")
    suspend fun getProgramList(
        @s("deviceModelId") deviceModelId: String,
        @s("modelExternalId") modelExternalId: String,
        @s("fileName") fileName: String
    ): z<ResponseBody>
}
