/*
 * Room pairs a download with the profile whose id matches its profile_id.
 */
package app.storage

import androidx.room.Embedded
import androidx.room.Relation

data class DownloadWithProfile(
    @Embedded val download: DownloadEntity,
    @Relation(
        parentColumn = "profile_id",
        entityColumn = "id"
    )
    val profile: ProfileEntity?
)
