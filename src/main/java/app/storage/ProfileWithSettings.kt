/*
 * Room loads a profile together with every settingsProfile row whose profileId matches its id.
 */
package app.storage

import androidx.room.Embedded
import androidx.room.Relation

data class ProfileWithSettings(
	@Embedded val profile: ProfileEntity,
	@Relation(
		parentColumn = "id",
		entityColumn = "profileId"
	)
	val settings: ArrayList<SettingsProfileEntity>
)
