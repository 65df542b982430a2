/*
 * Serves the profile list through the CacheableRemoteResponse contract. The repository's in-memory
 * wamProfileList acts as the local copy and the repository's ProfileCompassDataSource as the
 * remote one, and a saved remote response replaces that copy.
 */
package com.orange.es.repository.repositoryimpl

import app.profile2.WamProfileList
import app.result2.Result2
import com.orange.es.repository.datasource.compass.profile.ProfileCompassDataSource
import com.orange.es.repository.datasource.compass.profile.mapper.toWamProfileList
import com.orange.es.repository.util.CacheableRemoteResponse

class ProfileListCacheableResponse(
    private val repository: ProfileRepository,
    private val profileImageRep: String,
    private val forceUpdate:Boolean
) : CacheableRemoteResponse<WamProfileList> {

    override suspend fun loadFromLocal(): WamProfileList? {
        return repository.wamProfileList
    }

    override fun shouldRequestFromRemote(localResponse: WamProfileList?): Boolean {
        // The localResponse argument is ignored and the repository field is read directly instead.
        // The remote source is asked when forceUpdate is set or when the cached list has no
        // entries.
        return forceUpdate || repository.wamProfileList.response.isEmpty()
    }

    override suspend fun requestRemoteCall(): WamProfileList? {
        val remoteDataSource: ProfileCompassDataSource = repository.newRemote
        // A failure yields the cached list, not null, so an empty cache stays empty and the next
        // call asks the remote source again.
        return when (val resultCompass = remoteDataSource.getProfileList()) {
            is Result2.Success -> resultCompass.value.toWamProfileList(profileImageRep)
            is Result2.Failure -> repository.wamProfileList
        }
    }

    override suspend fun saveRemoteResponse(remoteResponse: WamProfileList) {
        // Assigning here means the next loadFromLocal and the emptiness check in
        // shouldRequestFromRemote both see the new list.
        repository.wamProfileList = remoteResponse
    }
}
