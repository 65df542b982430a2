/*
 * Renders the profile create and edit screen from a ProfileEditionUiState without keeping any
 * state of its own: every tap, keystroke or modal result becomes a ProfileEditAction handed to
 * sendIntent, and the screen changes only when a new state comes back. The main composable picks a
 * background image, stacks the avatar, name field, type selector and mode-specific buttons, then
 * draws modals on top according to flags in the state. ProfileTypeSelector narrows the offered
 * types from the original profile type and reports choices through the same callback. A modal
 * therefore stays open until the state holder clears its flag.
 */
package app.profileedit

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.profile.vo.DialogParams
import app.downloads.ui2.DeleteProfileConfirmationModal
import app.downloads.ui2.PinReminderModal
import app.downloads.ui2.ProfileAvatarsModal
import com.orange.es.wasabi.WasABI
import profileedit.ProfileEditAction
import profileedit.ProfileEditionUiState
import profile.pin.ProfileVisibility
import pin.ui.pinModal
import ui.components.generic.GenericSelectableChip
import ui.components.generic.SecondaryButton
import ui.components.generic.TransparentTextField
import coil.compose.rememberAsyncImagePainter
import app.state.FilterVisibility
import profileedit.CancelSignal
import profileedit.ProfileEditionMode

@Composable
fun ProfileEditionScreenContent(
    uiState: ProfileEditionUiState,
    hasPin: Boolean,
    sendIntent: (ProfileEditAction) -> Unit
) {

    // Uses the profile's own image when set; otherwise takes the first image of the default entry
    // whose profile equals the current type, or null when profileImages is null or nothing
    // matches. For example, with no custom image and type JUNIOR, the background follows the first
    // JUNIOR default, so changing type also changes the background.
    val backgroundProfile =
        uiState.uiProfile.profileImage ?: uiState.profileImages?.let { images ->
            images.defaultProfiles
                .firstOrNull { it.profile == uiState.uiProfile.type }
                ?.images
                ?.firstOrNull()
        }

    // Fades between backgrounds whenever backgroundProfile changes, such as after a type switch or
    // an avatar pick; the image at backgroundUrl is loaded asynchronously and cropped to fill the
    // screen.
    Crossfade(targetState = backgroundProfile) { targetProfileImage ->


        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = rememberAsyncImagePainter(targetProfileImage?.backgroundUrl),
                    contentScale = ContentScale.Crop
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween keeps the form group at the top and the action buttons pinned to the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp, 32.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier.size(180.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Crossfades on the same value as the background, so the avatar and the
                        // background change together.
                        Crossfade(
                            targetState = backgroundProfile,
                            content = ProfileEditionComposables.profileImageComposable
                        )
                        // Only asks for the avatar picker; the picker appears once the state sets
                        // showAvatarsModal. The negative offset pulls the 40dp button inside the
                        // avatar's bottom-right corner.
                        FloatingActionButton(
                            onClick = { sendIntent(ProfileEditAction.ToggleAvatarsVisibility(true)) },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .offset((-8).dp, (-8).dp)
                                .size(40.dp),
                            shape = CircleShape,
                            containerColor = MaterialTheme.colorScheme.onError,
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp),
                            content = ProfileEditionComposables.editIconComposable,
                        )
                    }

                    Spacer(modifier = Modifier.height(56.dp))
                    // A null name shows as empty text; each edit is sent as UpdateProfileName, and
                    // the field displays only what the state echoes back.
                    TransparentTextField(
                        value = uiState.uiProfile.name ?: "",
                        onValueChange = { sendIntent(ProfileEditAction.UpdateProfileName(it)) },
                        label = "Nombre de perfil",
                        modifier = Modifier.fillMaxWidth()
                    )

                    Spacer(modifier = Modifier.height(32.dp))
                    // With no original profile, as when creating, originalType is null and all
                    // types are offered.
                    ProfileTypeSelector(
                        originalType = uiState.originalProfile?.type,
                        selectedType = uiState.uiProfile.type,
                        sendIntent = sendIntent
                    )
                }

                when (uiState.profileEditionMode) {
                    ProfileEditionMode.Edit -> {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Enabled only when the name, the type (through isProfileTypeChanged)
                            // or the image differs from the original profile; renaming and then
                            // typing the old name back disables it again.
                            SecondaryButton(
                                text = WasABI.getWordingString("profile.saveChanges"),
                                onClick = { sendIntent(ProfileEditAction.OnUpdateProfileClicked) },
                                enabled = uiState.uiProfile.name != uiState.originalProfile?.name ||
                                        uiState.isProfileTypeChanged ||
                                        uiState.uiProfile.profileImage != uiState.originalProfile?.profileImage
                            )
                            // Sends Request, the first of three signals: the confirmation modal
                            // below then answers with Confirm or Cancel.
                            SecondaryButton(
                                text = WasABI.getWordingString("profile.delete"),
                                onClick = { sendIntent(ProfileEditAction.HandleDeleteProfile(CancelSignal.Request)) }
                            )
                        }
                    }

                    ProfileEditionMode.Create -> {
                        // Needs a non-empty image URL and a non-empty name, and stays disabled
                        // while isLoading is true, which blocks a second submit during a pending
                        // create.
                        SecondaryButton(
                            text = WasABI.getWordingString("profile.create"),
                            onClick = {
                                sendIntent(ProfileEditAction.OnCreateProfileClicked)
                            },
                            enabled = !uiState.uiProfile.profileImage?.imageUrl.isNullOrEmpty() &&
                                    !uiState.uiProfile.name.isNullOrEmpty() && !uiState.isLoading
                        )
                    }
                }
            }

            // Shown only when the flag is set and an original profile exists, so nothing is drawn
            // without one; hasPin is passed as the sheetState argument.
            if (uiState.showProfileDeleteConfirmation) {
                uiState.originalProfile?.let { profile ->
                    DeleteProfileConfirmationModal(
                        profile = profile,
                        onDismiss = { sendIntent(ProfileEditAction.HandleDeleteProfile(CancelSignal.Cancel)) },
                        deleteProfile = { sendIntent(ProfileEditAction.HandleDeleteProfile(CancelSignal.Confirm)) },
                        sheetState = hasPin
                    )
                }
            }

            // Falls back to an empty category list while profileImages is null.
            if (uiState.showAvatarsModal) {
                ProfileAvatarsModal(
                    onDismiss = { sendIntent(ProfileEditAction.ToggleAvatarsVisibility(false)) },
                    onImageSelected = { sendIntent(ProfileEditAction.OnAvatarSelected(it)) },
                    categories = uiState
                        .profileImages?.categories ?: emptyList()
                )
            }

            // Shown only while the reminder status is VISIBLE. Each callback sends a copy of the
            // whole current reminder with a single field changed: dismiss sets HIDDEN, continue
            // sets CONTINUE, and the switch updates uiLockExitKidsProfileEnabled while leaving the
            // status VISIBLE. pinChecked shows the edited value and pinRequired the original one.
            uiState.pinReminderState?.takeIf { it.status == ProfileVisibility.VISIBLE }
                ?.let {
                    PinReminderModal(
                        Modifier,
                        profile = it.profile,
                        isVisible = true,
                        pinChecked = it.uiLockExitKidsProfileEnabled,
                        pinRequired = it.originalLockExitKidsProfileEnabled,
                        onDismiss = { sendIntent(ProfileEditAction.HandlePinReminderState(it.copy(status = ProfileVisibility.HIDDEN))) },
                        onContinue = { sendIntent(ProfileEditAction.HandlePinReminderState(it.copy(status = ProfileVisibility.CONTINUE))) },
                        onCheckedChange = { enabled ->
                            sendIntent(ProfileEditAction.HandlePinReminderState(it.copy(uiLockExitKidsProfileEnabled = enabled)))
                        }
                    )
                }

            // Drawn while pinLockStatus is visible; a correct PIN reports SUCCESS and a dismissal
            // reports GONE, and the state holder decides what happens next.
            uiState.pinLockStatus?.takeIf { it.visible }
                ?.let {
                    pinModal(
                        onPinSuccess = { sendIntent(ProfileEditAction.SetPinScreenState(FilterVisibility.SUCCESS)) },
                        onDismiss = { sendIntent(ProfileEditAction.SetPinScreenState(FilterVisibility.GONE)) }

                    )
                }
        }
    }
}

/**
 * Shows one selectable chip per allowed profile type; the chip matching selectedType is
 * highlighted, and a tap sends SelectProfileType even when that type is already selected.
 */
@Composable
fun ProfileTypeSelector(
    originalType: DialogParams?,
    selectedType: DialogParams,
    sendIntent: (ProfileEditAction) -> Unit
) {

    // An existing profile can only move to a type that is not more restrictive than its original one
    val types = when (originalType) {
        // No original type offers all three types.
        null -> listOf(
            DialogParams.ADULT,
            DialogParams.JUNIOR,
            DialogParams.KIDS
        )
        // An ADULT profile cannot change type, so a single chip is shown.
        DialogParams.ADULT -> listOf(DialogParams.ADULT)
        // A JUNIOR profile may stay JUNIOR or become ADULT but never KIDS.
        DialogParams.JUNIOR -> listOf(DialogParams.ADULT, DialogParams.JUNIOR)
        DialogParams.KIDS -> listOf(DialogParams.ADULT, DialogParams.JUNIOR, DialogParams.KIDS)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Chips appear in list order, ADULT first; if selectedType is not in the list, no chip is
        // highlighted.
        types.forEach { type ->
            val name: String = when (type) {
                DialogParams.ADULT -> "Adulto"
                DialogParams.JUNIOR -> "Juvenil 8-12 años"
                DialogParams.KIDS -> "Infantil 0-7 años"
            }
            // The selected flag is plain equality with selectedType; the selection itself changes
            // only after the state holder applies SelectProfileType.
            GenericSelectableChip(name, type == selectedType, {
                sendIntent(
                    ProfileEditAction.SelectProfileType(type)
                )
            })
        }
    }
}
