/*
 * Fulfils the NRS file contract by passing the URL straight to the injected IRtvNrsDataSource. It
 * returns that Result2 unchanged and adds no error handling of its own.
 */
package com.orange.es.wasabi.refactor.data.remote.nrs

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvNrsDataSource
import com.orange.es.wasabi.refactor.rtv.model.NrsFileDto

internal class NrsRemoteDataSource(private val rtvNrsDataSource: IRtvNrsDataSource) : INrsRemoteDataSource {

    override suspend fun getNrsFile(url: String): Result2<NrsFileDto> {
        return rtvNrsDataSource.getNrsFile(url)
    }
}
