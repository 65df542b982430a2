/*
 * Declares suspend operations on locally held profiles: reading the selected one once or as a
 * Flow, saving or clearing it, and updating or deleting a profile by Int id; each result comes in
 * Result2.
 */
package com.orange.es.repository.datasource.compass.profile

import app.profile2.WamProfileList
import app.result2.Result2
import kotlinx.coroutines.flow.Flow

interface ProfileLocalDataSource {
    suspend fun getSelectedProfileWithSettings(): Result2<WamProfileList.WamProfile?>
    suspend fun getSelectedProfileFlow(): Result2<Flow<WamProfileList.WamProfile?>>
    suspend fun saveSelectedProfile(profile: WamProfileList.WamProfile): Result2<Unit>
    suspend fun clearSelectedProfile(): Result2<Unit>
    suspend fun clearProfiles(): Result2<Unit>
    suspend fun updateSettingForSelectedProfile(setting: String): Result2<Unit>
    /**
     * Five String? parameters sit in a row, so named arguments guard against swapped values.
     */
    suspend fun updateProfile(
        id: Int,
        image: String?,
        name: String?,
        imageUrl: String?,
        backgroundUrl: String?,
        type: String?,
        suspended: Int?
    ): Result2<Unit>

    suspend fun deleteProfile(profileId: Int): Result2<Unit>
}
