/*
 * Extends the plain Compass login with a profile step. After the base login succeeds, it loads the
 * profile list and picks the entry whose id matches the params. It then logs in again with that
 * profile and, on success, may seed first-login settings and persist the selection. Every failing
 * step returns early as a Result2.Failure. The status returned on success comes from the profile
 * login. The code both reads and writes shared state in WasABI.wamConfig and in Persistence.
 */
package app.analytics.wam

import analytics3.AnalyticsTracker
import app.api2.AppConfigApi
import app.api2.ChannelApi
import app.api2.CompassRepositoryApi
import app.api2.ProfileApi
import app.api2.TcsApi
import app.error.ErrorInfo
import app.login2.WamCompassLogin
import app.profile2.WamProfileList
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.status.LoginStatus
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence

class LoginCompassWithProfileUseCase(
    private val repository: CompassRepositoryApi,
    private val profileRepository: ProfileApi,
    private val tcsRepository: TcsApi,
    private val appConfigurationRepository: AppConfigApi,
    private val channelRepository: ChannelApi,
    eventsHandler: AnalyticsTracker
) : LoginCompassUseCase(repository, eventsHandler) {
  override suspend fun run(params: LoginParams): Result2<LoginStatus> {
      // The cast throws ClassCastException when run receives EmptyLoginParams or any other
      // LoginParams, so callers must pass Params.
      params as Params

      return when (val loginResult = execute(params)) {
          is Result2.Failure -> Result2.Failure(loginResult.error, loginResult.details)
          is Result2.Success -> {
              val status = loginResult.value

              // The cached TCS is read once and used twice: its profiles image repository goes to
              // the profile list request, and its fingerprint channels go to channel loading. With
              // no cached TCS, the image is an empty string and the channel ids are null.
              val fingerprint = tcsRepository.getCachedTCS()
              val profileImage = fingerprint?.profilesConfig?.profilesImageRep ?: ""
              val profileListResult = profileRepository.getProfileList(true, profileImage)
              // A failed list request keeps its error but replaces its details with
              // ErrorInfo.UNDEFINED.
              val profileList = when (profileListResult) {
                  is Result2.Failure -> return Result2.Failure(
                      profileListResult.error,
                      ErrorInfo.UNDEFINED
                  )

                  is Result2.Success -> profileListResult.value.response
              }

              // Only the first entry with a matching id is taken. A null profileId matches an
              // entry whose id is also null.
              val selectedProfile = profileList.firstOrNull {
                  it.id == params.profileId
              }

              // With no match, any stored selected profile is removed before NOT_PROFILE_SELECTED
              // is returned, so no earlier selection remains.
              if (selectedProfile == null) {
                  profileRepository.removeSelectedProfile()
                  return Result2.Failure(
                      details = ErrorInfo.NOT_PROFILE_SELECTED
                  )
              }

              // A null or blank firstLogin marks the profile as never logged in. This flag is
              // passed as the second argument of the profile login and also gates the first-login
              // settings update below.
              val isFirstLogin = selectedProfile.firstLogin.isNullOrBlank()
              when (val loginWithProfileResult = loginCompassWithProfile(selectedProfile.id, isFirstLogin)) {
                  is Result2.Failure -> return Result2.Failure(
                      loginWithProfileResult.error,
                      loginWithProfileResult.details
                  )

                  is Result2.Success -> {
                      val status = params.toLoginStatus(loginWithProfileResult.value)
                      // The suspended flag becomes true only for the exact value 1; any other
                      // value, including null, sets it to false.
                      WasABI.wamConfig.compassProfileSuspended = selectedProfile.suspended == 1

                      if (isFirstLogin) {
                          // Nothing is updated when the name is null. The name test is a
                          // case-sensitive substring match.
                          selectedProfile.name?.also { name ->
                              if (name.contains("Hogar")) {
                                  // Home profiles get the stored language, subtitle and parental settings on first login
                                  selectedProfile.id?.let { profileId ->
                                      profileRepository.updateProfile(
                                          profileId,
                                          null,
                                          null,
                                          null,
                                          Persistence.getString("galifrey", "languagesSelected", "spa"),
                                          Persistence.getString("galifrey", "subtitlesSelected", "mis"),
                                          Persistence.getInt("galifrey", "parentalSelected", 0).toString(),
                                          "false",
                                          "true",
                                          "[]",
                                          "[]",
                                          "NA",
                                          "true",
                                          ""
                                      )
                                  }
                              }
                          }
                      }

                      if (params.persistProfile) {
                          // The cached app configuration supplies the profile type: kids_7 and
                          // kids_12 pick their own entries, and any other type, including null,
                          // picks general. With no cached configuration or no profileTypes,
                          // profileType stays null.
                          val profileSelected = appConfigurationRepository.getCachedAppConfiguration()
                          val profileType =  profileSelected?.profileTypes?.let {
                              when (selectedProfile.type) { "kids_7" -> it.kids7; "kids_12" -> it.kids12; else -> it.general }
                          }
                          val channelIds =  fingerprint?.fingerprint?.channel
                          channelRepository.loadChannels (
                              profileType ,
                              channelIds,
                              params.modelExternalId
                          )

                          // The selection is stored and mirrored into wamConfig.
                          // externalId.toInt() throws NumberFormatException for a non-numeric id,
                          // and a null externalId stores null.
                          profileRepository.setProfileSelected(selectedProfile)
                          WasABI.wamConfig.lastProfileName = selectedProfile.type
                          WasABI.wamConfig.lastProfileId = selectedProfile.externalId?.toInt()
                          // Only the first setting named settings.parentalLevel is read. A missing
                          // or non-integer value leaves the stored parental level unchanged.
                          selectedProfile.settings?.filterIsInstance<WamProfileList.WamProfileSetting>()?.firstOrNull { setting ->
                              setting.name == "settings.parentalLevel"
                          }?.value?.toIntOrNull()?.let { level ->
                              Persistence.putInt("galifrey", "parentalSelected", level)
                          }
                      }

                      Result2.Success(status)
                  }
              }
          }
      }
  }

    /**
     * Returns Failure with UNDEFINED details without calling the repository when the profile id is
     * null, and also when the repository returns null.
     */
    private suspend fun loginCompassWithProfile(
        profile: Int?, persistProfile: Boolean?
    ): Result2<WamCompassLogin> {
        if (profile == null) return Result2.Failure(details = ErrorInfo.UNDEFINED)

        val loginCompassResponse =
            repository.loginCompassWithProfile(profile, persistProfile)

        return loginCompassResponse ?: Result2.Failure(details = ErrorInfo.UNDEFINED)
    }

    /**
     * profileId selects the profile from the list; persistProfile gates channel loading and
     * storing the selection; modelExternalId is passed to channel loading.
     */
    data class Params(
        val profileId: Int?,
        val vortex: WasAbiSessionManager?,
        val persistProfile: Boolean,
        val modelExternalId: String
    ) : LoginParams
}
