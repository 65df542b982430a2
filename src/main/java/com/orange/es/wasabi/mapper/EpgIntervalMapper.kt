/*
 * Converts EPG intervals between the WAM model and the database entity in both directions.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.database.model.EpgIntervalEntity
import com.orange.es.wasabi.model.WamEpgInterval

/**
 * registerDate is stamped with the current time in milliseconds when the conversion runs, and no
 * id is passed, so the entity's default id applies.
 */
internal fun WamEpgInterval.toEpgIntervalEntity(): EpgIntervalEntity =
        EpgIntervalEntity(startDate = startDate,
                endDate = endDate,
                expireDate = expireDate,
                registerDate = System.currentTimeMillis())

/**
 * registerDate is not carried back into the WAM model.
 */
internal fun EpgIntervalEntity.toWamEpgInterval(): WamEpgInterval =
        WamEpgInterval(
                id = id,
                startDate = startDate,
                endDate = endDate,
                expireDate = expireDate)
