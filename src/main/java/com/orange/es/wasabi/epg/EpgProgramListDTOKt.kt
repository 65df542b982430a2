/*
 * Flattens every channel's programs into one list of WAMProgram2. It copies fields one to one,
 * tags each program with its channel's external id, and picks the image from the attachments.
 */
package com.orange.es.wasabi.epg

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgram2

/**
 * Order follows the channels, then the programs within each; an empty DTO or channels with no
 * programs give an empty list.
 */
internal fun EpgProgramListDTO.transform(): List<WAMProgram2> =
    flatMap {
        it.programs.map { program ->
            val referenceProgramId = program.referenceProgramId
            val name = program.name
            val description = program.description
            val flags = program.flags
            val prLevel = program.prLevel
            val startDate = program.startDate
            val endDate = program.endDate
            // The first attachment whose name equals the configured main-image name wins; with no
            // match, imageUrl is the empty string.
            val img = program.attachments.firstOrNull {
                it.name == WasABI.wamConfig.programImgMainAttch
            }?.value ?: ""
            val epgChannelId = it.channelExternalId
            val episodeId = program.episodeId
            // Only genre names are kept; genre ids and external ids are dropped.
            val genreList = program.genres.map { genre -> genre.name }
            val seriesSeason = program.seriesSeason

            WAMProgram2(
                id = referenceProgramId,
                name = name,
                description = description,
                flags = flags,
                parentalLevel = prLevel,
                startDate = startDate,
                endDate = endDate,
                imageUrl = img,
                externalChannelId = epgChannelId,
                episodeId = episodeId,
                genreEntityList = genreList,
                seriesSeason = seriesSeason,
                genericId = program.id
            )
        }
    }
