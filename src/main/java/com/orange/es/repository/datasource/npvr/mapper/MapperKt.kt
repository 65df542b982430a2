/*
 * Converts NPVR response DTOs into business objects, passing nullable fields through unchanged
 * instead of failing on missing data.
 */
@file:JvmName("MapperKt")

package com.orange.es.repository.datasource.npvr.mapper

import app.wam.quota.WamQuotaBo
import app.wam.quota.WamRecordingServicesBo
import com.orange.es.repository.datasource.npvr.model.RecordingsQuotaDto
import com.orange.es.repository.datasource.npvr.model.ServicesDto
import content.ContentId

/**
 * Transform a [RecordingsQuotaDto] to the appropriate business object [WamQuotaBo].
 */
fun RecordingsQuotaDto.toWamRecordingQuotaBo(): WamQuotaBo {
    // A null quota gives a WamQuotaBo with both fields null, not a null result.
    return WamQuotaBo(
        quota?.recordedQuota,
        quota?.scheduledQuota
    )
}

/**
 * Transform a [ServicesDto] to the appropriate business object [WamRecordingServicesBo].
 */
fun ServicesDto.toWamRecordingServicesBo(): List<WamRecordingServicesBo>? {
    // A null servicesList returns null, while a null entry still maps to a WamRecordingServicesBo
    // whose fields are all null, with ContentId given a null id.
    return servicesList?.map { serviceDto ->
        WamRecordingServicesBo(
            externalId = ContentId(serviceDto?.externalId),
            quotaInHours = serviceDto?.quotaInHours,
            quotaSizeGB = serviceDto?.quotaSizeGB
        )
    }
}
