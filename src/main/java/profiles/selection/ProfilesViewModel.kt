/*
 * Drives the profile selection screen: once initialization has finished, it reads the intents
 * stream one event at a time, in arrival order, and turns each event into state reductions or
 * one-off navigation events. Clicks go through a check on the lock for leaving a kids profile.
 * That lock state is fetched once and kept in cachedResult, and lockExitKidsProfile also sets it
 * to true when it succeeds. Choosing a profile chains login and then opt-in before navigating
 * home. The profile list is loaded on RefreshProfiles and gets an ADD_PROFILE entry outside edit
 * mode, while profile images and the selected profile are requested once at start.
 */
package profiles.selection

import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.configuration.AppConfigurationUseCase
import app.login.LoginCompassWithProfile
import app.profile3.OptInProfileUseCase
import app.profile3.GetProfileImageIndexUseCase
import app.profile3.GetProfileListUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile2.LockState
import mapping.toProfileVO
import app.result2.Result2
import app.state.FilterVisibility
import app.ui.base.MviViewModel
import app.usecases.GetLockExitKidsProfileUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import profile.pin.ProfileEvent
import profile.pin.ProfileMode
import profile.pin.ProfileNavigationEvent
import profile.pin.ProfileSelectionUiState
import profile.pin.ProfileVisibility
import profile.pin.RecommendationStatus
import tcs.usecases.GetTcsForProfileUseCase

/**
 * getTCSUseCase and getAppConfigurationUseCase are passed only to the MviViewModel base; every
 * other use case is kept as a field and called from the handlers below.
 */
class ProfilesViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getProfiles: GetProfileListUseCase,
    private val optInProfileUseCase: OptInProfileUseCase,
    private val loginCompassProfileUseCase: LoginCompassWithProfile,
    private val getProfilesImages: GetProfileImageIndexUseCase,
    private val setLockExitKidsProfileUseCase: SetLockExitKidsProfileUseCase,
    private val getLockExitKidsProfileUseCase: GetLockExitKidsProfileUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase
) : MviViewModel<ProfileSelectionUiState, ProfileEvent, ProfileNavigationEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    // Cache local para el bloqueo
    private var cachedResult: Boolean? = null

    init {
        viewModelScope.launch {
            // Events are collected, and the start-up requests are made, only after
            // awaitInitialization returns.
            awaitInitialization()

            // The collector runs in its own coroutine because collect suspends for as long as
            // intents keeps emitting, and the image and selected-profile requests below would
            // otherwise never start.
            viewModelScope.launch {
                intents
                    .flatMapConcat { event ->
                        if (event is ProfileEvent.OnProfileClicked) {
                            flowOf(event).debounce(300) // 300ms threshold for click events only
                        } else {
                            flowOf(event)
                        }

                    }
                    .collect { event ->
                        when (event) {
                            is ProfileEvent.HandleRecommendationState -> {

                                when (event.status) {
                                    RecommendationStatus.IDLE -> reduceState { copy(showActivateRecommendations = false) }
                                    RecommendationStatus.LOADING -> reduceState { copy(showActivateRecommendations = true) }
                                    // NO_RECOMMENDATION only raises navigateToEmptyPlayer and
                                    // leaves showActivateRecommendations at its last value.
                                    RecommendationStatus.NO_RECOMMENDATION -> reduceState { copy(navigateToEmptyPlayer = true) }
                                }

                            }

                            is ProfileEvent.HandlePinReminderState -> {
                                // With CONTINUE, the lock request and the profile login are
                                // started one after the other without waiting for each other. Any
                                // other status is only stored so that the UI can render the
                                // reminder.
                                if (event.pinReminderState.status == ProfileVisibility.CONTINUE) {
                                    if (event.pinReminderState.uiLockExitKidsProfileEnabled) {
                                        lockExitKidsProfile()
                                    }
                                    selectProfile(event.pinReminderState.profile)
                                } else {
                                    reduceState { copy(pinReminderState = event.pinReminderState) }
                                }
                            }

                            is ProfileEvent.OnProfileClicked -> {
                               val profileToSelect = event.profile
                               // This snapshot is taken before the asynchronous lock check, so the
                               // callback at the processPinLockCheck call uses the mode as it was
                               // at click time.
                               val currentState = getStateFlow().value
                               // A null profile shows the alert only when no profile has a
                               // non-zero suspended value. Otherwise it passes into
                               // processPinLockCheck, where both branches need a non-null profile,
                               // so nothing else happens.
                               if (profileToSelect != null || currentState.profiles.any { it.suspended != 0 }) {
                               if (profileToSelect != null && currentState.profileSelectionMode in listOf(ProfileMode.Select, ProfileMode.Presentation)) {
                                   // In Select or Presentation mode a click only stores the
                                   // profile and a PIN status. For example, locked with suspended
                                   // == -1 gives LOADING, while unlocked, or locked with suspended
                                   // == 0, gives SUCCESS. The login itself waits for a
                                   // SetPinScreenState event.
                                   checkExitKidsLock { isLocked ->
                                       viewModelScope.launch {
                                        reduceState {
                                            copy(
                                                profileToSelect = profileToSelect,
                                                pinScreenStatus = if (isLocked && profileToSelect.suspended == -1) FilterVisibility.LOADING else FilterVisibility.SUCCESS
                                            )
                                        }
                                       }
                                       }
                                   } else{
                                        // In Edit mode, if the lock is off, the clicked profile
                                        // opens in the profile screen; in any other mode it is
                                        // selected. If the lock is on, only the PIN status
                                        // changes.
                                        processPinLockCheck {
                                            if (currentState.profileSelectionMode == ProfileMode.Edit && profileToSelect != null) {
                                                sendEvent(ProfileNavigationEvent.NavigateToProfileFragment(profileToSelect, true))
                                            } else if (profileToSelect != null) {
                                                selectProfile(profileToSelect)
                                            }
                                        }
                                    }
                                } else {
                                reduceState { copy(profileAlertVisible = true) }
                                }
                            }

                            is ProfileEvent.SetPinScreenState -> {

                                if (event.status == FilterVisibility.SUCCESS) {
                                    // On SUCCESS the profile stored by the click is routed by the
                                    // current mode, which is the same split as in the unlocked
                                    // click path.
                                    val profileToSelectLB2 = getStateFlow().value.profileToSelect
                                    if (profileToSelectLB2 != null) {
                                        val currentState = getStateFlow().value
                                        if (currentState.profileSelectionMode == ProfileMode.Edit) {
                                            sendEvent(ProfileNavigationEvent.NavigateToProfileFragment(profileToSelectLB2, true))
                                        } else {
                                            selectProfile(profileToSelectLB2)
                                        }
                                    }
                                }
                                // This runs for every status after the routing above, so
                                // profileToSelect is read first and then cleared. A later
                                // SetPinScreenState therefore cannot act on the same profile
                                // again.
                                reduceState { copy(pinScreenStatus = event.status, profileToSelect = null) }
                            }

                            is ProfileEvent.ToggleInfoVisibility -> {
                                reduceState { copy(showProfilesInformation = event.visible) }

                            }
                            ProfileEvent.OnCancelEdit -> {
                                reduceState { copy(profileSelectionMode = ProfileMode.Select) }
                                // This puts back the add entry that was removed on entering edit
                                // mode. The entry is added only if the list is still below the
                                // maximum.
                                reduceState { copy(profiles = appendAddProfile(ArrayList(profiles))) }
                            }

                            ProfileEvent.OnEditProfilesRequested -> {
                                // Entering edit mode also hides the suspended-profile alert and
                                // drops the add entry, so that it cannot be opened for editing.
                                reduceState { copy(profileSelectionMode = ProfileMode.Edit, profileAlertVisible = false) }
                                reduceState { copy(profiles = profiles.filter { it.id != "ADD_PROFILE" }) }
                            }

                            ProfileEvent.SetPresentationScreen -> {
                                // The lock request is only started here; the cache becomes true
                                // later, once the set call succeeds.
                                lockExitKidsProfile()
                                reduceState { copy(profileSelectionMode = ProfileMode.Presentation) }
                            }
                            ProfileEvent.RefreshProfiles -> {
                                // Precarga el estado de bloqueo en la cache
                                checkExitKidsLock { }
                                // The list request runs at the same time as the lock query;
                                // neither waits for the other.
                                fetchProfileList()
                            }
                        }
                    }
            }

            getProfilesImages.executeDefault(viewModelScope, Unit) { result ->
                val profileImagesIndex = (result as? Result2.Success)?.value ?: return@executeDefault
                // addProfileImage is the first image of the first addProfiles entry. It is null if
                // either of those lists is empty.
                reduceState { copy(profileImagesIndex = profileImagesIndex, profileImagesIndexLoaded = true, addProfileImage = profileImagesIndex.addProfiles.firstOrNull()?.images?.firstOrNull()?.imageUrl) }
            }

            // Only a successful result matters, and it only hides the recommendations prompt; the
            // profile value itself is not read.
            getSelectedProfileUseCase.executeDefault(viewModelScope, Unit) { result ->
                if (result !is Result2.Success) return@executeDefault
                reduceState {
                    copy(showActivateRecommendations = false)
                }
            }

        }
    }

    override val initialState = ProfileSelectionUiState()

    /**
     * Works on a copy of the list and appends the add entry while the count is below the
     * configured maximum, which is 5 when no config is present. For example, 4 profiles give 5
     * entries, and 5 profiles stay at 5.
     */
    fun appendAddProfile(profileList: ArrayList<ProfileVO>): List<ProfileVO> {
        val list = profileList.toMutableList()
        val myProfileNumber = list.size
        val maxProfilesNumber = screenState?.profilesConfig?.profilesMaxNumber
            ?: 5
        if (myProfileNumber < maxProfilesNumber) {
            list.add(
                ProfileVO(
                    "ADD_PROFILE",
                    ProfileImageVo("", getStateFlow().value.addProfileImage, null),
                    1,
                    WasABI.getWordingString("profile.add.name"),
                    true
                )
            )
        }
        return list
    }

    /**
     * The new list replaces the old one as it comes, with the ADD_PROFILE entry outside edit mode.
     */
    private fun fetchProfileList() {
        val useCaseParams = GetProfileListUseCase.Params(AppDcsParams.INSTANCE)
        getProfiles.executeDefault(viewModelScope, useCaseParams) { result ->
            val profiles = (result as? Result2.Success)?.value?.response?.map(::toProfileVO) ?: return@executeDefault
            // The mode is read when the result arrives, not when the request was sent.
            reduceState { copy(profiles = if (profileSelectionMode == ProfileMode.Edit) profiles else appendAddProfile(ArrayList(profiles)), isLoading = false) }
        }
    }

    /**
     * When the lock is on, the callback is not run; the only effect is that the PIN screen is
     * requested by setting LOADING.
     */
    private fun processPinLockCheck(onCheckPinLockSuccess: () -> Unit) {
        checkExitKidsLock { isLocked ->
            if (isLocked) {
                reduceState { copy(pinScreenStatus = FilterVisibility.LOADING) }
            } else {
                onCheckPinLockSuccess()
            }
        }
    }

    /**
     * Consulta el estado de bloqueo. Si hay valor en cache, responde en el momento.
     * Si no, lanza la consulta al servicio.
     */
    private fun checkExitKidsLock(onResult: (Boolean) -> Unit) {
        // After the first successful answer, every later call answers from the cache without
        // starting a request.
        cachedResult?.let {
            onResult(it)
            return
        }

        val useCaseParams = GetLockExitKidsProfileUseCase.Params(
            WasABI.wamConfig.houseHoldExternalId
        )

        // Only LOCKED maps to true. On a failed result neither the cache nor onResult is touched,
        // so the caller's follow-up is dropped and the next call queries again.
        getLockExitKidsProfileUseCase.executeDefault(viewModelScope, useCaseParams) { result ->
            val isLocked = ((result as? Result2.Success)?.value ?: return@executeDefault) == LockState.LOCKED
            cachedResult = isLocked // Guardamos en el cache
            onResult(isLocked)
        }
    }

    private fun selectProfile(profile: ProfileVO) {
        // The add entry is no profile to log in with: it opens the creation screen (the edition with no profile).
        if (profile.id == "ADD_PROFILE") return sendEvent(ProfileNavigationEvent.NavigateToProfileFragment(null, false))
        // Focus is turned off until login and opt-in finish; if either fails, focus is turned
        // back on.
        reduceState { copy(disableFocus = true) }
        // Any id other than ADD_PROFILE must be a numeric string, because toInt throws
        // NumberFormatException on anything else.
        val params = LoginCompassWithProfile.Params(
            profile.id.toInt(),
            ChannelListLoader.instance,
            WasABI.dcsInstance.modelExternalId
        )
        loginCompassProfileUseCase.executeDefault(viewModelScope, params) { login ->
            if (login !is Result2.Success) {
                reduceState { copy(disableFocus = false) }
                return@executeDefault
            }
            // Opt-in starts only after login has succeeded. profileSelected is set and home
            // navigation is sent only after both steps succeed.
            optInProfileUseCase.executeDefault(viewModelScope, Unit) { optIn ->
                if (optIn !is Result2.Success) {
                    reduceState { copy(disableFocus = false) }
                    return@executeDefault
                }
                reduceState { copy(profileSelected = profile, disableFocus = false) }
                sendEvent(ProfileNavigationEvent.NavigateToHome(profile))
            }
        }

    }

    /**
     * Activa el bloqueo de salida del perfil infantil y lo guarda en la cache.
     */
    private fun lockExitKidsProfile() {
        setLockExitKidsProfileUseCase.executeDefault(
            viewModelScope,
            SetLockExitKidsProfileUseCase.Params(
                WasABI.wamConfig.houseHoldExternalId, true
            )
        ) {
            // A failed call leaves the cache as it was, so a cached false stays false.
            if (it is Result2.Success) cachedResult = true
        }
    }

}
