/*
 * Declares a suspending fetch of an NrsFileDto from a caller-supplied URL, wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto

interface IRtvNrsDataSource {
    suspend fun getNrsFile(url: String): Result2<NrsFileDto>
}
