/*
 * Declares suspend operations on profiles: listing, creating, updating, deleting and opting in or
 * out, plus fetching config types and an image index from URLs the caller supplies. Each returns
 * its DTO wrapped in Result2.
 */
package com.orange.es.repository.datasource.compass.profile

import app.result2.Result2
import com.orange.es.repository.datasource.compass.profile.model.CreateProfileDto
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileConfigTypesDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileImageIndexDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileListDto

interface ProfileCompassDataSource {
    suspend fun getProfileList(): Result2<ProfileListDto>
    suspend fun getConfigProfileTypes(url: String): Result2<ProfileConfigTypesDto>
    /**
     * Parameter order here is name, type, image, while updateProfile takes name, image, type, so
     * check positions when passing the arguments.
     */
    suspend fun addProfile(
        name: String,
        type: String,
        image: String,
        properties: List<String>,
    ): Result2<CreateProfileDto>
    suspend fun optInProfile(): Result2<DefaultResponseDto>
    suspend fun optOutProfile(): Result2<DefaultResponseDto>
    suspend fun getProfileImageIndex(imageIndexUrl: String): Result2<ProfileImageIndexDto>
    suspend fun updateProfile(
        name: String,
        image: String,
        type: String,
        properties: List<String>,
    ): Result2<DefaultResponseDto>
    /**
     * Takes no id, unlike the local deleteProfile.
     */
    suspend fun deleteProfile(): Result2<DefaultResponseDto>
}
