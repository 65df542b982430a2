/*
 * Stores named string settings for each profile. The key (profileId, name) allows only one value
 * per name for a profile.
 */
package app.storage

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
	tableName = "settingsProfile",
	primaryKeys = ["profileId", "name"],
	foreignKeys = [
		ForeignKey(
			entity = ProfileEntity::class,
			parentColumns = ["id"],
			childColumns = ["profileId"],
			onDelete = ForeignKey.CASCADE
		)
	],
	indices = [Index(value = ["profileId"])]

)
data class SettingsProfileEntity(
	val profileId: Int,
	val name: String,
	val value: String
)
