/*
 * Contract for fetching an NrsFileDto by URL, wrapped in a Result2 success or failure.
 */
package com.orange.es.wasabi.refactor.data.remote.nrs

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto

interface INrsRemoteDataSource {
    suspend fun getNrsFile(url: String): Result2<NrsFileDto>
}
