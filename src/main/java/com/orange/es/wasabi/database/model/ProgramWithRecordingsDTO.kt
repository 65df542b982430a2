/*
 * Room result joining a program row to a recording whose external_program_id equals the program's
 * id, or null when none matches.
 */
package com.orange.es.wasabi.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class ProgramWithRecordingsDTO(
    @Embedded
    val program: ProgramEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "external_program_id"
    )
    val recordings: RecordingEntity?
)
