package com.orange.es.wasabi.database.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A channel combined with its programs.
 * @property channel Entity described with all channel's details.
 * @property programs The list of programs of the current channel.
 */
data class EPGEntity(
        @Embedded
        val channel: ChannelEntity,
        @Relation(
                entity = ProgramEntity::class,
                parentColumn = "id",
                entityColumn = "external_channel_id")
        val programs: List<ProgramEntity>
)
