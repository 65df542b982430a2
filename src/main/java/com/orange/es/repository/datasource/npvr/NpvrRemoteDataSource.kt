/*
 * Declares suspending remote NPVR calls that read the recording quota, read the service list and
 * delete all recordings, each wrapped in Result2.
 */
package com.orange.es.repository.datasource.npvr

import app.result2.Result2
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.npvr.model.RecordingsQuotaDto
import com.orange.es.repository.datasource.npvr.model.ServicesDto

interface NpvrRemoteDataSource {

    suspend fun getRecordingQuota(): Result2<RecordingsQuotaDto>

    suspend fun getServiceList(): Result2<ServicesDto>

    suspend fun deleteAllRecordings(): Result2<DefaultResponseDto>
}
