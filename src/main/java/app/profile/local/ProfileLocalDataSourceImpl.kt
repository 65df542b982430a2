/*
 * Adapts the profile DAO to the ProfileLocalDataSource contract: each suspend method makes its DAO
 * calls and wraps the outcome in Result2, so any thrown Exception becomes a Failure instead of
 * propagating. Writes turn a WamProfile into team and member entities; reads turn stored rows back
 * with toTeamModel and keep null when no profile is selected.
 */
package app.profile.local

import app.download.db.ProfileDao
import app.mapper.toMemberEntities
import app.mapper.toTeamEntity
import app.mapper.toTeamModel
import app.profile2.WamProfileList.WamProfile
import app.result2.Result2
import app.storage.SettingsProfileEntity
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileLocalDataSourceImpl(private val profilesDao: ProfileDao) : ProfileLocalDataSource {
    override suspend fun saveSelectedProfile(profile: WamProfile): Result2<Unit> {
        return try {
            profilesDao.upsertProfileWithSettings(
                profile.toTeamEntity(),
                profile.toMemberEntities(),
            )
            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun getSelectedProfileFlow(): Result2<Flow<WamProfile?>> {
        return try {
            // Only the building of the flow is guarded here; an error raised later, while the flow
            // is being collected, reaches the collector and not this Failure.
            val flow = profilesDao.observeSelectedProfile()
                .map { profileWithSettings ->
                    profileWithSettings?.let { it.toTeamModel() }
                }
            Result2.Success(flow)
        } catch (ex: Exception) {
            Result2.Failure(ex)
        }
    }

    override suspend fun getSelectedProfileWithSettings(): Result2<WamProfile?> {
        return try {
            val profileEntity = profilesDao.getSelectedProfile()
            Result2.Success(profileEntity?.let { it.toTeamModel() })
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun clearSelectedProfile(): Result2<Unit> {
        return try {
            profilesDao.deselectAllProfiles()
            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun clearProfiles(): Result2<Unit> {
        return try {
            profilesDao.deleteAllProfiles()
            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun updateProfile(id: Int, imageName: String?, name: String?, images: String?, localImagePath: String?, type: String?, suspended: Int?): Result2<Unit> {
        return try {
            // Each field is written only when it is non-null, each through its own DAO call;
            // passing all nulls makes no call and still returns Success. images and localImagePath
            // are written only together with imageName.
            imageName?.let { profilesDao.updateProfileImage(id, it, images, localImagePath) }
            name?.let { profilesDao.updateProfileName(id, it) }
            type?.let { profilesDao.updateProfileType(id, it) }
            suspended?.let { profilesDao.updateSuspended(id, it) }

            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun updateSettingForSelectedProfile(setting: String): Result2<Unit> {
        return try {
            // setting has the form "key:value"; a missing separator fails and ends in Failure
            val index = setting.indexOf(":")
            // The string is split at the first colon, so "lang:es:ES" gives key "lang" and value
            // "es:ES", and ":x" gives an empty key.
            val key = setting.substring(0, index)
            val value = setting.substring(index + 1)
            profilesDao.upsertSettingsProfile(SettingsProfileEntity(-1, key, value))
            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }

    override suspend fun deleteProfile(id: Int): Result2<Unit> {
        return try {
            profilesDao.deleteProfileById(id)
            Result2.Success(Unit)
        } catch (ex: Exception) {
            return Result2.Failure(ex)
        }
    }
}
