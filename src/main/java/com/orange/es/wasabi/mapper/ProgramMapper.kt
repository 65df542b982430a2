/*
 * Converts programs and recordings between the WAM models, the database entities and the service
 * ExtendedProgramDTO. Program and recording pairs convert both ways, while the DTO maps only into
 * WAMProgram2. Nullable WAM recording fields are stored as empty strings or 0.0F, and the reverse
 * mapping turns a blank seriesTicketId back into null. The DTO mapping takes the image and several
 * flags from name lookups in attachments and extra fields, using the attachment name configured in
 * WasABI.wamConfig.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.model.ProgramEntity
import com.orange.es.wasabi.database.model.RecordingEntity
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.rtv.model.dto.ExtendedProgramDTO

/**
 * Genres, notification state and recordingId are not passed to the entity, so they cannot be
 * restored from it.
 */
internal fun WAMProgram2.toProgramEntity(): ProgramEntity =
        ProgramEntity(id = id,
                name = name,
                description = description,
                flags = flags,
                parentalLevel = parentalLevel,
                startDate = startDate,
                endDate = endDate,
                imageUrl = imageUrl,
                externalChannelId = externalChannelId,
                episodeId = episodeId,
                seriesSeason = seriesSeason,
                genericId = genericId)

/**
 * seriesTicketId is stored as decimal text, or as an empty string when null; e.g. 42L becomes
 * "42".
 */
internal fun WAMRecording.toRecordingEntity() =
        RecordingEntity(id = id,
                externalProgramId = externalProgramId,
                externalChannelId = externalChannelId,
                channelId = channelId,
                name = name,
                description = description ?: "",
                startDate = startDate,
                endDate = endDate,
                prLevel = prLevel,
                prName = prName,
                flags = flags,
                status = status,
                programId = programId,
                imageUrl = imageUrl ?: "",
                aspectRatio = aspectRatio?: 0.0F,
                seriesTicketId = seriesTicketId?.toString() ?: "",
                seriesId = seriesId ?: "",
                seriesName = seriesName ?: "",
                seriesSeason = seriesSeason ?: "",
                seriesNumberOfEpisodes = seriesNumberOfEpisodes ?: "",
                episodeId = episodeId ?: "",
                resumePosition = resumePosition)

/**
 * State is derived from the entity's nullable ids: a non-null recordingId makes the program both
 * recordable and record-enabled, and a non-null notificationId enables notifications. The genre
 * list always comes back empty.
 */
internal fun ProgramEntity.toWamProgram(): WAMProgram2 =
        WAMProgram2(id = id,
                name = name,
                description = description,
                flags = flags,
                parentalLevel = parentalLevel,
                startDate = startDate,
                endDate = endDate,
                imageUrl = imageUrl,
                externalChannelId = externalChannelId,
                episodeId = episodeId,
                genreEntityList = emptyList(),
                seriesSeason = seriesSeason,
                hasNotificationEnabled = notificationId != null,
                isRecordable = recordingId != null,
                hasRecordEnabled = recordingId != null,
                genericId = genericId,
                recordingId = recordingId)

/**
 * seriesTicketId goes back through text: "42" becomes 42L, and a blank string becomes null.
 * Non-blank text that is not a number makes toLong throw NumberFormatException. The five trailing
 * positional nulls fill the remaining WAMRecording parameters.
 */
internal fun RecordingEntity.toWamRecording() =
        WAMRecording(id = id,
                externalProgramId = externalProgramId,
                externalChannelId = externalChannelId,
                channelId = channelId,
                name = name,
                description = description,
                startDate = startDate,
                endDate = endDate,
                prLevel = prLevel,
                prName = prName,
                flags = flags,
                status = status,
                programId = programId,
                imageUrl = imageUrl,
                aspectRatio = aspectRatio,
                seriesTicketId = if (seriesTicketId.isNotBlank()) seriesTicketId.toLong() else null,
                seriesId = seriesId,
                seriesName = seriesName,
                seriesSeason = seriesSeason,
                seriesNumberOfEpisodes = seriesNumberOfEpisodes,
                episodeId = episodeId,
                resumePosition = resumePosition,
                null,
                null,
                null,
                null,
                null)

internal fun ExtendedProgramDTO.toWamProgram(): WAMProgram2 {
    // Uses the first attachment named by the configured main-image setting, and falls back to an
    // empty string when none matches or its value is null.
    val imageUrl = attachments.find { it.name == WasABI.wamConfig.programImgMainAttch }?.value ?: ""
    val genre: ArrayList<String> = ArrayList()
    // Genres with a null name are skipped, so the resulting list can be shorter than
    // genreEntityList.
    genreEntityList.forEach {
        it.name?.let { it1 -> genre.add(it1) }
    }

    // Fast-forward stays enabled unless some extra field named FF_enabled holds exactly "false"; a
    // missing field or any other value keeps it enabled.
    val isFastForwardDisabled = extraFields.any { it.name == "FF_enabled" && it.value == "false" }

    // Only the first matching field is read, and an empty value is treated like a missing one, so
    // each id is either non-empty or null.
    val assetId = extraFields.firstOrNull { it.name == "IIDList" }?.value?.ifEmpty { null }
    val u7dAssetId = extraFields.firstOrNull { it.name == "U7DAssetId" }?.value?.ifEmpty { null }

    // The WAM id comes from referenceProgramId, while the DTO's own id becomes genericId. The
    // channel id is the fixed value "-", and the recording, catch-up and notification flags all
    // start false.
    return WAMProgram2(id = referenceProgramId,
            name = name,
            description = description,
            flags = flags,
            parentalLevel = prLevel,
            startDate = startDate,
            endDate = endDate,
            imageUrl = imageUrl,
            externalChannelId = "-",
            episodeId = episodeId,
            genreEntityList = genre,
            seriesSeason = "",
            isRecordable = false,
            isCatchupEnabled = false,
            hasNotificationEnabled = false,
            hasRecordEnabled = false,
            genericId = id,
            recordingId = null,
            isFastForwardEnabled = !isFastForwardDisabled,
            IIDList = assetId,
            contentId = contentId,
            u7dAssetId = u7dAssetId)
}
