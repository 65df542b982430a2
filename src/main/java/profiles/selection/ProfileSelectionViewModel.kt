/*
 * Drives the profile create, edit and delete screen as an MVI view model. User actions arrive on
 * intents, are filtered for repeated clicks and then either reduced into ProfileEditionUiState or
 * turned into use-case calls, whose success sends NavigateBack. After the base class finishes
 * initializing, it starts collecting actions and loads the avatar catalog and the currently
 * selected profile into state. Protected actions go through a PIN screen: requestPin stores the
 * pending ProfileAction in pinLockStatus, and SetPinScreenState later runs it. The household's
 * kids-exit lock state is fetched through checkLockExitKids before the create, update and delete
 * handlers run.
 */
package profiles.selection

import androidx.lifecycle.viewModelScope
import app.configuration.AppConfigurationUseCase
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.drm.PlaybackHelper
import app.login.LoginCompassWithProfile
import app.profile3.AddProfileUseCase
import app.profile3.DeleteProfileUseCase
import app.profile3.GetProfileImageIndexUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.ui.base.MviViewModel
import app.usecases.GetLockExitKidsProfileUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.clicks.RepeatedClickFilter
import android.util.Log
import app.profile2.LockState
import app.result2.Result2
import mapping.mapCatalog
import mapping.toProfileVO
import profileedit.PinLockStatus
import profileedit.ProfileAction
import profileedit.ProfileEditNavigationEvent
import profileedit.ProfileEditionMode
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import profileedit.ProfileEditAction
import profileedit.ProfileEditionUiState
import profile.pin.ProfileVisibility
import tcs.usecases.GetTcsForProfileUseCase

/**
 * Only getTCSUseCase and getAppConfigurationUseCase are handed to MviViewModel; the other
 * dependencies are kept as public properties for the methods below.
 */
class ProfileSelectionViewModel(getTCSUseCase: GetTcsForProfileUseCase,
                                getAppConfigurationUseCase: AppConfigurationUseCase,
                                val deleteProfileUseCase: DeleteProfileUseCase,
                                val createProfileUseCase: AddProfileUseCase,
                                val getProfilesImages: GetProfileImageIndexUseCase,
                                val loginCompassProfileUseCase: LoginCompassWithProfile,
                                val updateProfileUseCase: LoginAndUpdateProfileUseCase,
                                val getLockExitKidsProfileUseCase: GetLockExitKidsProfileUseCase,
                                val setLockExitKidsProfileUseCase: SetLockExitKidsProfileUseCase,
                                val getSelectedProfileUseCase: GetSelectedProfileUseCase,
                                val eventsHandler: AnalyticsTracker
) : MviViewModel<ProfileEditionUiState, ProfileEditAction, ProfileEditNavigationEvent>(
    getTCSUseCase,
    getAppConfigurationUseCase
) {

    /**
     * When non-null, checkLockExitKids answers from this value immediately instead of querying the
     * lock state.
     */
    var cachedLockExitResult: Boolean? = null

    init {
        viewModelScope.launch {
            // awaitInitialization comes from MviViewModel; action collection and both loads below
            // start only after it returns.
            awaitInitialization()
            // Collection runs in its own child coroutine, so the image and selected-profile loads
            // below start without waiting for the intents flow to complete.
            viewModelScope.launch {
                // flatMapConcat finishes each action's inner flow before taking the next, so
                // actions are handled one at a time in arrival order. Update and create clicks
                // that RepeatedClickFilter reports as repeated become an empty flow and are
                // dropped.
                intents
                    .flatMapConcat { event ->
                        when (event) {
                            is ProfileEditAction.OnUpdateProfileClicked,
                            ProfileEditAction.OnCreateProfileClicked -> if (clicks.isRepeated(event)) emptyFlow() else flowOf(event).debounce(300)
                            is ProfileEditAction.HandlePinReminderState -> flowOf(event).debounce(300)
                            else -> flowOf(event)
                        }
                    }
                    .collect { action ->
                        when (action) {
                        is ProfileEditAction.LoadProfile -> reduceState {
                            // A null profile means Create mode: originalProfile becomes null and
                            // uiProfile keeps its current value. A non-null profile fills both
                            // fields and switches to Edit.
                            copy(
                                originalProfile = action.profile,
                                uiProfile = action.profile ?: uiProfile,
                                profileEditionMode = if (action.profile == null) ProfileEditionMode.Create else ProfileEditionMode.Edit,
                                pinAlreadyConfirmed = action.pinAlreadyConfirmed
                            )
                        }
                        is ProfileEditAction.OnAvatarSelected -> reduceState { copy(uiProfile = uiProfile.copy(profileImage = action.image), showAvatarsModal = false) }
                        is ProfileEditAction.UpdateProfileName -> reduceState { copy(uiProfile = uiProfile.copy(name = action.name)) }
                        is ProfileEditAction.HandleDeleteProfile -> checkLockExitKids { ProfileStateHandler(action.status, this@ProfileSelectionViewModel, actualState()).invoke(it) }
                        is ProfileEditAction.ToggleAvatarsVisibility -> reduceState { copy(showAvatarsModal = action.visible) }
                        ProfileEditAction.OnCreateProfileClicked -> {
                            this@ProfileSelectionViewModel.eventsHandler.trackNavigation(
                                EventType.PAGE,
                                "PerfilesCambios"
                            )
                            // isLoading is raised before the lock check. createProfile clears it
                            // when its use case answers, and the SetPinScreenState branch for any
                            // ordinal other than 0 or 2 clears it if the PIN screen is hidden.
                            reduceState { copy(isLoading = true) }
                            // The PIN is required only when the selected profile is a kids
                            // profile, the kids-exit lock is LOCKED and LoadProfile did not mark
                            // the PIN as already confirmed. Otherwise the profile is created
                            // immediately.
                            checkLockExitKids { isPinEnabled ->
                                // Like ProfileUpdateHandler: a kids profile asks for the PIN before the new profile is created.
                                if (canSwitchToProfile(actualState().profileSelected, isPinEnabled)) requestPin(ProfileAction.Create) else createProfile()
                            }
                        }
                        // A new ProfileUpdateHandler is built for each click from the current
                        // state snapshot and receives the lock result.
                        ProfileEditAction.OnUpdateProfileClicked -> checkLockExitKids { ProfileUpdateHandler(this@ProfileSelectionViewModel, actualState()).invoke(it) }

                        is ProfileEditAction.HandlePinReminderState -> {
                            val pinState = action.pinReminderState
                            // CONTINUE logs in with the reminder's profile. Any other status is
                            // only stored so the UI can show the reminder.
                            if (pinState.status == ProfileVisibility.CONTINUE) {
                                if (pinState.uiLockExitKidsProfileEnabled) {
                                    // The lock is turned on for the household only when the user
                                    // enabled it in the reminder. Its result is only logged and
                                    // does not affect the login that follows.
                                    setLockExitKidsProfileUseCase.executeDefault(
                                        viewModelScope,
                                        SetLockExitKidsProfileUseCase.Params(
                                            WasABI.wamConfig.houseHoldExternalId,
                                            true
                                        )
                                    ) {
                                        Log.d(TAG, "setLockExitKidsProfileUseCase $it")
                                    }
                                }
                                loginCompassProfile(pinState.profile.id)

                            } else {
                                reduceState { copy(pinReminderState = pinState) }
                            }
                        }

                        is ProfileEditAction.SelectProfileType -> {
                            reduceState { copy(uiProfile = uiProfile.copy(type = action.profileType)) }
                        }

                        is ProfileEditAction.SetPinScreenState -> {
                            val state = actualState()
                            // ordinal 0 shows the PIN, ordinal 2 runs the pending action, the rest hides it
                            when (action.status.ordinal) {
                                // PinActionStateUpdater changes visibility only when pinLockStatus
                                // already exists; otherwise it stays null.
                                0 -> reduceState { PinActionStateUpdater(true)(this) }
                                // The pending action is matched by ordinal on a snapshot taken
                                // before the switch. A null pinLockStatus or pinAction logs in
                                // with the edited profile, while 0, 1 and 2 run update, create and
                                // delete, so reordering ProfileAction's constants changes which
                                // one runs.
                                2 -> when (state.pinLockStatus?.pinAction?.ordinal) {
                                    null -> loginCompassProfile(state.uiProfile.id)
                                    0 -> updateProfile()
                                    1 -> createProfile()
                                    2 -> deleteProfile()
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                else -> reduceState { PinActionStateUpdater(false)(this).copy(isLoading = false) }
                            }
                        }
                    }
                }
            }
            // Failures are ignored: only a Result2.Success value is mapped through mapCatalog into
            // profileImages.
            getProfilesImages.executeDefault(viewModelScope, Unit) { result ->
                val gender = (result as? Result2.Success)?.value ?: return@executeDefault
                reduceState { copy(profileImages = mapCatalog(gender)) }
            }
            // The selected profile fills profileSelected, which canSwitchToProfile checks when
            // deciding whether creation needs a PIN. A failed load leaves it null, so no PIN is
            // asked.
            getSelectedProfileUseCase.executeDefault(viewModelScope, Unit) { result ->
                val profileVO = (result as? Result2.Success)?.value ?: return@executeDefault
                reduceState { copy(profileSelected = toProfileVO(profileVO)) }
            }
        }
    }

    override val initialState = ProfileEditionUiState()

    /**
     * Reads the state at call time, so callbacks that run later see the latest reduction, not a
     * captured copy.
     */
    fun actualState() = getStateFlow().value

    /**
     * Remembers earlier create and update clicks so the intent pipeline can drop repeats.
     */
    private val clicks = RepeatedClickFilter()

    /** Shows the PIN screen; the action runs once the PIN is entered. */
    fun requestPin(action: ProfileAction) = reduceState { copy(pinLockStatus = PinLockStatus(true, action)) }

    fun showDeleteConfirmation(visible: Boolean) = reduceState { copy(showProfileDeleteConfirmation = visible) }

    fun createProfile() {
        actualState().uiProfile.let {
            // A null name or image is sent as an empty string. isLoading is cleared for any
            // result, but only success navigates back.
            createProfileUseCase.executeDefault(
                viewModelScope,
                AddProfileUseCase.Params(
                    name = it.name ?: "",
                    type = it.type.value,
                    image = it.profileImage?.name ?: ""
                )
            ) { result ->
                reduceState { copy(isLoading = false) }
                if (result is Result2.Success) sendEvent(ProfileEditNavigationEvent.NavigateBack)
            }
        }
    }

    fun deleteProfile() {
        // Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc".
        // Success navigates back, and any other result is only logged.
        deleteProfileUseCase.executeDefault(
            viewModelScope,
            DeleteProfileUseCase.Params(
                dcsParams = AppDcsParams.INSTANCE, profileId = Integer.parseInt(actualState().uiProfile.id),
            )
        ) {
            Log.d(TAG, "deleteProfile $it")
            if (it is Result2.Success) sendEvent(ProfileEditNavigationEvent.NavigateBack)
        }
    }

    /**
     * The callback gets true only for a successful LockState.LOCKED result, so a failure or any
     * other lock state gives false. This call does not write cachedLockExitResult.
     */
    fun checkLockExitKids(onResult: (Boolean) -> Unit) {
        cachedLockExitResult?.let {
            onResult(it)
            return // don't re-trigger the use case
        }

        getLockExitKidsProfileUseCase.executeDefault(
            viewModelScope,
            GetLockExitKidsProfileUseCase.Params(WasABI.wamConfig.houseHoldExternalId)
        ) { result ->
            Log.d(TAG, "checkLockExitKids $result")
            onResult((result as? Result2.Success)?.value == LockState.LOCKED)
        }
    }

    fun loginCompassProfile(profileId: String?) {
        // toIntOrNull turns "12" into 12 and "x" or a null id into a null profileId, so a bad id
        // is still sent rather than throwing.
        loginCompassProfileUseCase.executeDefault(
            viewModelScope,
            LoginCompassWithProfile.Params(
                profileId = profileId?.toIntOrNull(),
                vortex = ChannelListLoader.instance,
                modelExternalId = WasABI.dcsInstance.modelExternalId
            )
        ) {
            Log.d(TAG, "loginCompassProfile $it")
            if (it is Result2.Success) sendEvent(ProfileEditNavigationEvent.NavigateBack)
        }
    }

    /**
     * True means a PIN must be asked before going on. All of these must hold: a non-null kids
     * profile, a true confirmed flag (the lock result at the create call site) and no earlier PIN
     * confirmation.
     */
    fun canSwitchToProfile(profile: ProfileVO?, confirmed: Boolean): Boolean {
        return profile != null && PlaybackHelper.isKidsProfile(profile) && confirmed && !actualState().pinAlreadyConfirmed
    }


    /**
     * Only changed fields are sent, and unchanged ones are null. For example, renaming "Ana" to
     * "Eva" with the same image and type sends name "Eva", image null and type null.
     */
    fun updateProfile() {
        val state = actualState()

        val dcsParams = AppDcsParams.INSTANCE
        // toInt throws NumberFormatException when the edited profile's id is not numeric.
        val profileId = state.uiProfile.id.toInt()

        val newProfile = state.uiProfile
        val oldProfile = state.originalProfile

        // With no originalProfile, every name differs from null and is sent.
        val name = newProfile.name.takeIf { newName ->
            newName != oldProfile?.name
        }

        // Change is detected by comparing the whole image objects, but only the image's name is
        // sent.
        val nameImage = newProfile.profileImage?.name?.takeIf {
            newProfile.profileImage != oldProfile?.profileImage
        }

        // The type change comes from the state's isProfileTypeChanged flag and is not recomputed
        // here by comparing profiles.
        val type = if (state.isProfileTypeChanged) newProfile.type.value else null

        val updateProfileParams = LoginAndUpdateProfileUseCase.Params(
            dcsParams = dcsParams,
            profileId = profileId,
            name = name,
            image = nameImage,
            type = type
        )

        // Only success navigates back. A failed update leaves the state as it was and is not
        // logged.
        updateProfileUseCase.executeDefault(viewModelScope, updateProfileParams) {
            if (it is Result2.Success) sendEvent(ProfileEditNavigationEvent.NavigateBack)
        }
    }

    private companion object {
        const val TAG = "ProfileSelectionVM"
    }
}
