/*
 * Serves the user profile from an in-memory copy, a remote call or a persisted JSON copy, and maps
 * NRS lookups from the remote source. getTCS hands four hooks to CacheableRemoteResponse and lets
 * its build() combine them. saveRemoteResponse writes both the persisted copy and the memory
 * field, which getCachedTCS and releaseCache also use. A failed remote call falls back to
 * getFromPersistence, which reads the same file and key that saveRemoteResponse writes.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.tcs.TCSRemoteDataSource
import com.orange.es.repository.datasource.tcs.mapper.toAppSettingsRequestDto
import com.orange.es.repository.datasource.tcs.mapper.toWamFlagSmithNRS
import com.orange.es.repository.datasource.tcs.mapper.toWamTCS
import com.orange.es.repository.util.CacheableRemoteResponse
import com.orange.es.wasabi.persistence.Persistence
import app.api2.TcsApi
import app.dto.TcsContext
import app.dto.UserProfile
import app.dto.WamFlagSmithNrs
import app.result2.Result2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class TCSRepository(private val tcsRemoteDataSource: TCSRemoteDataSource) : TcsApi {

    /**
     * Set only by saveRemoteResponse and cleared by releaseCache; getCachedTCS returns it as is
     * and never triggers a load.
     */
    private var wamTCS: UserProfile? = null

    override fun getCachedTCS(): UserProfile? {
        return wamTCS
    }

    override suspend fun getNRS(
        nrsId: String,
        wamTCSContext: TcsContext,
    ): Result2<WamFlagSmithNrs> {

        // NRS results are not cached: each call goes remote, and a failure keeps its error and
        // details unchanged.
        return when (val result =
            tcsRemoteDataSource.getNRS(nrsId, wamTCSContext.toAppSettingsRequestDto())) {
            is Result2.Success -> Result2.Success(result.value.toWamFlagSmithNRS())
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }

    override suspend fun getTCS(
        wamTCSContext: TcsContext,
        forceUpdate: Boolean,
    ): Result2<UserProfile> {

        // The anonymous object only supplies hooks; how loading, remote calls and saving are
        // sequenced is decided by build().
        return object : CacheableRemoteResponse<UserProfile> {
            override suspend fun loadFromLocal(): UserProfile? {
                return this@TCSRepository.wamTCS
            }

            override suspend fun requestRemoteCall(): UserProfile? {
                return when (val getTcs =
                    tcsRemoteDataSource.getTCS(wamTCSContext.toAppSettingsRequestDto())) {
                    is Result2.Success -> getTcs.value.toWamTCS()
                    // On a failed remote call, fall back to the last persisted copy
                    is Result2.Failure -> getFromPersistence()
                }
            }

            override suspend fun saveRemoteResponse(remoteResponse: UserProfile) {
                remoteResponse.let {
                    // The profile is encoded to a string and parsed back because Persistence
                    // stores a JsonObject, not the typed model.
                    val jsonObject = Json.parseToJsonElement(
                        Json.encodeToString(UserProfile.serializer(), remoteResponse)
                    ).jsonObject
                    Persistence.putJsonObject(TCS_FILE, TCS_KEY, jsonObject)
                }
                // A failed load with no persisted copy fails the build before this, so the memory
                // cache stays empty and the next call retries remote.
                this@TCSRepository.wamTCS = remoteResponse
            }

            /**
             * localResponse is ignored; with forceUpdate false and wamTCS already set, no remote
             * request is made.
             */
            override fun shouldRequestFromRemote(localResponse: UserProfile?): Boolean {
                return forceUpdate || this@TCSRepository.wamTCS == null
            }
        }.build()
    }

    /**
     * Any exception yields null, so a missing entry and stored JSON that no longer decodes as
     * UserProfile look the same to the caller.
     */
    private fun getFromPersistence(): UserProfile? {
        return try {
            val jsonObject = Persistence.getJsonObject(TCS_FILE, TCS_KEY, null)
            jsonObject?.let { Json.decodeFromJsonElement(UserProfile.serializer(), it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only the memory copy is dropped; the persisted copy stays, so a later failed remote call can
     * still fall back to it.
     */
    override fun releaseCache() {
        wamTCS = null
    }

    companion object {
        /**
         * Changing either value orphans profiles already stored under the old file and key.
         */
        const val TCS_FILE = "tcs_file"
        const val TCS_KEY = "tcs_key"
    }
}
