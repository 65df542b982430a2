/*
 * Wraps a recommendation service (login, profiles, logout) and a search service, each reached
 * through its own base URL given at construction. Each public method except logout builds a
 * request object, calls execute() and returns its WasABIResponse, whose requestStatus drives all
 * branching here. login first signs in without a profile; when asked, and only after that
 * succeeded without a profile, it fetches the profile list, reuses the profile with the requested
 * name or creates one, and signs in again with it. Along the way it may store the chosen profile
 * in the shared WasABI config.
 */
package com.orange.es.wasabi.compass

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMAddProfile
import com.orange.es.wasabi.compass.model.CMGetProfiles
import com.orange.es.wasabi.compass.model.CMLogin
import com.orange.es.wasabi.compass.model.CMLoginStatusCode
import com.orange.es.wasabi.compass.model.CMProfilesStatusCode
import com.orange.es.wasabi.compass.model.CMSearchCast
import com.orange.es.wasabi.compass.model.CMSearchEpisodes
import com.orange.es.wasabi.compass.model.CMSearchLivePrograms
import com.orange.es.wasabi.compass.model.CMSearchSeries
import com.orange.es.wasabi.compass.model.CMSearchStatusCode
import com.orange.es.wasabi.compass.model.CMSearchSuggest
import com.orange.es.wasabi.compass.model.CMSearchVideos
import com.orange.es.wasabi.compass.service.CompassAddProfile
import com.orange.es.wasabi.compass.service.CompassGetProfileList
import com.orange.es.wasabi.compass.service.CompassLogin
import com.orange.es.wasabi.compass.service.SearchCast
import com.orange.es.wasabi.compass.service.SearchEpisodes
import com.orange.es.wasabi.compass.service.SearchLivePrograms
import com.orange.es.wasabi.compass.service.SearchMovies
import com.orange.es.wasabi.compass.service.SearchSeries
import com.orange.es.wasabi.compass.service.SearchSuggest
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.WasABIResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent

class Compass(private val recoBaseUrl: String, private val searchBaseUrl: String) : KoinComponent {

    private fun addProfile(profileName: String, suspended: Boolean): String? {
        val addProfileResponse = CompassAddProfile(recoBaseUrl, profileName, suspended).execute()
        // Only STATUS_SUCCESS yields an id; any other status is logged at debug level and gives
        // null, which makes addProfileAndLogin return its fallback.
        return if (addProfileResponse.requestStatus == CMProfilesStatusCode.STATUS_SUCCESS) {
            addProfileResponse.model.profileId
        } else {
            WasABI.eventsHandler.logDebug("${addProfileResponse.requestStatus}")
            null
        }
    }

    /**
     * Creates the profile and logs in with it; falls back to [firstLogin] when the profile could not be created.
     */
    private fun addProfileAndLogin(profileName: String, suspended: Boolean, firstLogin: WasABIResponse<CMLogin, CMLoginStatusCode>): WasABIResponse<CMLogin, CMLoginStatusCode> =
            addProfile(profileName, suspended)?.let {
                // Both callers in this class pass suspended = true, so a newly created profile is
                // always created and logged into as suspended.
                loginWithProfile(profileID = it, suspended = suspended)
            } ?: firstLogin

    private fun getProfiles(): WasABIResponse<CMGetProfiles, CMProfilesStatusCode> = CompassGetProfileList(recoBaseUrl).execute()

    /**
     * Login to WASABI
     * @param profileName : name of the profile to log in with
     * @param forceCreateProfile : if false will login without profile
     * If true will create profile and login with created profile
     * If true and profile already created will login with profile
     */
    fun login(profileName: String, forceCreateProfile: Boolean): WasABIResponse<CMLogin, CMLoginStatusCode> {
        // The first login never carries a profile (null id, not suspended); its result is the
        // default return value and the fallback if profile creation fails.
        val firstLoginResponse = loginWithProfile()
        // Any other status, errors included, skips profile handling and returns the first response
        // unchanged.
        if (firstLoginResponse.requestStatus == CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE
                || firstLoginResponse.requestStatus == CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE_SUSPENDED
                || firstLoginResponse.requestStatus == CMLoginStatusCode.SUCCESS_WITHOUT_PROFILE_NOT_SUSPENDED) {
            if (forceCreateProfile) {
                val profileResponse = getProfiles()
                // Statuses other than the two handled below fall through to return the first login
                // response.
                when (profileResponse.requestStatus) {
                    CMProfilesStatusCode.STATUS_SUCCESS -> {
                        // The profile list is looked up by profile name, so an unknown name gives
                        // null here.
                        val existingProfile: JsonObject? = profileResponse.model.profiles!![profileName]
                        // A missing profile or missing externalId gives an empty id.
                        val profileID = existingProfile?.get("externalId")?.jsonPrimitive?.contentOrNull ?: ""
                        WasABI.wamConfig.let { config ->
                            if (!config.profiles.profilesPersonalization) {
                                // The id is stored as a number only when it parses: "42" stores
                                // 42, while "" or "abc" stores null; the name is stored either
                                // way.
                                config.lastProfileId = profileID.toIntOrNull()
                                config.lastProfileName = profileName
                            }
                        }
                        existingProfile?.let {
                            // A missing "suspended" value becomes an empty string and counts as not
                            // suspended; a non-numeric value counts as suspended only when it reads
                            // true; any nonzero number counts as suspended.
                            val suspended = it["suspended"]?.jsonPrimitive?.contentOrNull ?: ""
                            // The inner return leaves login as soon as a matching profile exists,
                            // so the following line runs only when no profile has this name.
                            loginWithProfile(profileID = profileID, suspended = (suspended.toIntOrNull()?.let { n -> n != 0 } ?: suspended.toBoolean())).let { login ->
                                return login
                            }
                        }
                        // No profile with this name exists, so one is created and logged into,
                        // falling back to the first login if creation fails.
                        return addProfileAndLogin(profileName, true, firstLoginResponse)
                    }
                    // An empty list cannot contain the name, so it goes straight to creation
                    // without touching the stored config.
                    CMProfilesStatusCode.EMPTY_LIST -> return addProfileAndLogin(profileName, true, firstLoginResponse)
                    else -> Unit
                }
            }
        }
        return firstLoginResponse
    }

    /**
     * With both defaults this logs in without a profile, which is exactly the first step of login.
     */
    fun loginWithProfile(profileID: String? = null, suspended: Boolean = false): WasABIResponse<CMLogin, CMLoginStatusCode> =
            CompassLogin(recoBaseUrl, profileID, suspended).execute()

    fun logout() {
        // "Logout" is appended to recoBaseUrl with no separator added, and the response is
        // discarded.
        HTTPUtil.getSync(recoBaseUrl + "Logout")
    }

    /**
     * All search methods use searchBaseUrl rather than recoBaseUrl and pass their arguments
     * straight to the request object.
     */
    fun searchCast(textToFind: String): WasABIResponse<CMSearchCast, CMSearchStatusCode> =
            SearchCast(searchBaseUrl, textToFind).execute()

    fun searchEpisodes(textToFind: String, download: Boolean, availableServices: String, maxPrLevel: Int?, genres: String?): WasABIResponse<CMSearchEpisodes, CMSearchStatusCode> =
            SearchEpisodes(searchBaseUrl, textToFind, download, availableServices, maxPrLevel, genres).execute()

    fun searchLivePrograms(textToFind: String, modelExternalID: String, subscribedChannels: List<String>, maxPrLevel: Int?): WasABIResponse<CMSearchLivePrograms, CMSearchStatusCode> =
            SearchLivePrograms(searchBaseUrl, textToFind, modelExternalID, subscribedChannels, maxPrLevel).execute()

    fun searchMovies(textToFind: String, download: Boolean, availableServices: String, maxPrLevel: Int?, genres: String?): WasABIResponse<CMSearchVideos, CMSearchStatusCode> =
            SearchMovies(searchBaseUrl, textToFind, download, availableServices, maxPrLevel, genres).execute()

    fun searchSeries(textToFind: String, download: Boolean, availableServices: String, maxPrLevel: Int?, genres: String?): WasABIResponse<CMSearchSeries, CMSearchStatusCode> =
            SearchSeries(searchBaseUrl, textToFind, download, availableServices, maxPrLevel, genres).execute()

    fun searchSuggestions(textToFind: String, quality: String?): WasABIResponse<CMSearchSuggest, CMSearchStatusCode> =
            SearchSuggest(searchBaseUrl, textToFind, quality).execute()
}
