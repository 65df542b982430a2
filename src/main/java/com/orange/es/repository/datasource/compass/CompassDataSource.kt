package com.orange.es.repository.datasource.compass

import com.orange.es.repository.datasource.compass.model.CmRegisterEventDto
import com.orange.es.repository.datasource.compass.model.GetProfileChannelListResponseDto
import com.orange.es.repository.datasource.compass.model.LoginCompassResponseDto

import app.result2.Result2

/**
 * None of these methods takes a client payload, so the implementation must build one. Each returns
 * an Result2 instead of a Response, so errors come back wrapped.
 */
interface CompassDataSource {
    suspend fun loginCompass(): Result2<LoginCompassResponseDto>
    suspend fun loginCompassWithProfile(profileId: Int, isFirstLogin: String?): Result2<LoginCompassResponseDto>
    suspend fun getProfileChannelList(): Result2<GetProfileChannelListResponseDto>
    suspend fun updateProfileChannelList(channels: String): Result2<Any>
    /**
     * The parameter order here is not the same as in CompassApi.registerEvent. Implementations
     * must pass the arguments by name to avoid swapping values of the same type.
     */
    suspend fun registerEvent(
        profileId: String?,
        rating: Int?,
        type: String,
        externalContentId: String?,
        programId: Long?,
        recommended: Boolean?,
        deviceModel: String,
        isPaid: Boolean?,
        engine: String?,
        blend: String?,
        addSeries: Boolean?,
        addToList: Boolean?
    ): Result2<CmRegisterEventDto>
}
