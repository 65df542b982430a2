/*
 * Defines the Room table "profiles", keyed by an integer id. Its id column is the parent key for
 * download rows and settings rows.
 */
package app.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profiles")
data class ProfileEntity(
	@PrimaryKey
	@ColumnInfo(name = "id") val id: Int,
	@ColumnInfo(name = "name") val name: String,
	@ColumnInfo(name = "type") val type: String,
	@ColumnInfo(name = "local_image_path") val localImagePath: String?,
	@ColumnInfo(name = "is_selected") val isSelected: Boolean,
	@ColumnInfo(name = "image_name") val imageName: String?,
	@ColumnInfo(name = "image_url") val imageUrl: String?,
	@ColumnInfo(name = "background_url") val backgroundUrl: String?,
	@ColumnInfo(name = "created_by") val createdBy: String?,
	@ColumnInfo(name = "suspended") val suspended: Int?
)
