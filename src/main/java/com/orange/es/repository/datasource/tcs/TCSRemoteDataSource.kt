package com.orange.es.repository.datasource.tcs

import com.orange.es.repository.datasource.tcs.model.AppNRSDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsRequestDto
import app.result2.Result2

/**
 * Expose the remote data source to obtain a [Result2] from the App Settings service.
 */
interface TCSRemoteDataSource {

    /**
     * Returns the App Settings for the given context properties; the value inside the result may
     * be null.
     */
    suspend fun getTCS(contextDto: List<AppSettingsRequestDto.KeyValueObjectDto>): Result2<AppSettingsDto>

    /**
     * Fetches the settings identified by nrsId, using the same context properties as getTCS.
     */
    suspend fun getNRS(nrsId: String, contextDto: List<AppSettingsRequestDto.KeyValueObjectDto>): Result2<AppNRSDto>
}
