/*
 * Draws the profile selection screen from ProfileSelectionUiState and turns each user action into
 * a ProfileEvent passed to sendIntent, keeping no state of its own. The mode picks the title, the
 * bottom action, the background and whether profiles are selectable. Flags and the pin reminder
 * status in the state decide which modal overlays are composed after the main layout, so they draw
 * above it. Modal callbacks change nothing locally; they only send events, and the screen changes
 * when the view model emits new state.
 */
package app.ui.preview

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.state.FilterVisibility
import profile.pin.RecommendationStatus
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.utils.isLandscape
import app.navigation.ViewUtils
import app.downloads.ui2.PinReminderModal
import app.downloads.ui2.ProfilesInformationModal
import app.downloads.ui2.RecommendationsModal
import com.orange.es.orangetv.R
import pin.ui.pinModal
import profile.pin.ProfileEvent
import profile.pin.ProfileMode
import profile.pin.ProfileSelectionUiState
import profile.pin.ProfileVisibility
import profiles2.ProfilesContent
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Picks a translation key and an event for each mode. The when must cover every ProfileMode for
 * both vals to be assigned, so a new mode needs a branch here and in titleSection. In Presentation
 * the button sends ToggleInfoVisibility(true), which the information modal's dismiss reverses with
 * false.
 */
@Composable
fun bottomAction(mode: ProfileMode, sendIntent: (ProfileEvent) -> Unit) {
    val text: String
    val event: ProfileEvent

    when (mode) {
        ProfileMode.Select -> {
            text = "profile.edit"
            event = ProfileEvent.OnEditProfilesRequested
        }
        ProfileMode.Edit -> {
            text = "common.cancel"
            event = ProfileEvent.OnCancelEdit
        }
        ProfileMode.Presentation -> {
            text = "profile.informationButton"
            event = ProfileEvent.ToggleInfoVisibility(true)
        }
    }

    // The clickable spans the full width, so the padding enlarges the tap target as well as the
    // spacing.
    GenericText(
        previewText = text,
        type = TextStyleType.BODY_LARGE,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable { sendIntent(event) },
        textAlign = TextAlign.Center
    )
}

@Composable
fun content(uiState: ProfileSelectionUiState, sendIntent: (ProfileEvent) -> Unit) {
    val isTablet = ViewUtils.isTablet(LocalContext.current)
    val mode = uiState.profileSelectionMode
    val profiles = uiState.profiles
    val isEditMode = mode == ProfileMode.Edit
    // A profile that needs no PIN is marked SUCCESS by the view model; selection goes on from here.
    LaunchedEffect(uiState.pinScreenStatus) {
        // Keyed on the status, so this runs once each time it changes, and on SUCCESS it sends the
        // same event as the PIN modal's success callback.
        if (uiState.pinScreenStatus == FilterVisibility.SUCCESS) sendIntent(ProfileEvent.SetPinScreenState(FilterVisibility.SUCCESS))
    }
    // Presentation fills the screen with a cropped gradient image, while Select and Edit use plain
    // black.
    val backgroundModifier = if (mode == ProfileMode.Presentation) {
        Modifier.paint(
            painter = painterResource(R.drawable.profiles_background_gradient),
            contentScale = ContentScale.Crop
        )
    } else {
        Modifier.background(Color.Black)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(backgroundModifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Centered and capped at 428dp wide. SpaceBetween keeps the bottom action at the bottom
        // when the profiles fit, and the scroll takes over when they don't.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = 428.dp)
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                titleSection(mode)

                if (mode == ProfileMode.Presentation) {
                    subtitleSection()
                }

                // Larger spacing on tablets when not in landscape
                val fixTopPadding = isTablet && !isLandscape()

                // Example: a tablet in portrait gets 32dp, while a phone or a tablet in landscape
                // gets 16dp.
                Spacer(modifier = Modifier.height(if (fixTopPadding) 32.dp else 16.dp))

                // Only Edit mode marks profiles selectable, but clicks are sent as
                // OnProfileClicked in every mode, leaving the view model to decide what a click
                // means.
                ProfilesContent(
                    profiles = profiles,
                    selectable = isEditMode,
                    onProfileClick = { sendIntent(ProfileEvent.OnProfileClicked(it)) }
                )
            }
            bottomAction(mode, sendIntent)
        }
    }

    // Modals are composed after the Box, so they layer above it, and each is shown independently
    // of the others.
    if (uiState.showProfilesInformation) {
        ProfilesInformationModal(
            profiles = profiles,
            onDismiss = { sendIntent(ProfileEvent.ToggleInfoVisibility(false)) }
        )
    }

    if (uiState.showActivateRecommendations) {
        // Activating sends NO_RECOMMENDATION and dismissing sends IDLE. The modal stays until the
        // view model clears showActivateRecommendations.
        RecommendationsModal(
            activateRecommendations = { sendIntent(ProfileEvent.HandleRecommendationState(RecommendationStatus.NO_RECOMMENDATION)) },
            onDismiss = { sendIntent(ProfileEvent.HandleRecommendationState(RecommendationStatus.IDLE)) },
            enabled = true
        )
    }

    if (uiState.showPinModal) {
        // Success sends SUCCESS and dismissal sends GONE as the new pin screen state.
        pinModal(
            onPinSuccess = { sendIntent(ProfileEvent.SetPinScreenState(FilterVisibility.SUCCESS)) },
            onDismiss = { sendIntent(ProfileEvent.SetPinScreenState(FilterVisibility.GONE)) }
        )
    }

    val reminderState = uiState.pinReminderState
    // A null reminder state, or any status other than VISIBLE, shows nothing.
    if (reminderState?.status == ProfileVisibility.VISIBLE) {

        // live drives pinChecked and initial drives pinRequired, and toggling changes only the
        // live field.
        val live = reminderState.uiLockExitKidsProfileEnabled
        val initial = reminderState.originalLockExitKidsProfileEnabled

        // Every callback sends a copy of the current reminder state with one field changed, so the
        // modal holds no state of its own. Example: unchecking sends uiLockExitKidsProfileEnabled
        // = false with status still VISIBLE, and the checkbox flips only when the view model emits
        // that copy back.
        PinReminderModal(
            Modifier,
            profile = reminderState.profile,
            isVisible = true,
            pinChecked = live,
            pinRequired = initial,
            onContinue = { sendIntent(ProfileEvent.HandlePinReminderState(reminderState.copy(status = ProfileVisibility.CONTINUE))) },
            onDismiss = { sendIntent(ProfileEvent.HandlePinReminderState(reminderState.copy(status = ProfileVisibility.HIDDEN))) },
            onCheckedChange = { enabled ->
                sendIntent(
                    ProfileEvent.HandlePinReminderState(reminderState.copy(uiLockExitKidsProfileEnabled = enabled))
                )
            }
        )
    }

}

/**
 * The key is chosen from currentMode rather than mode, so during the transition the outgoing title
 * keeps its own text while the new one animates in.
 */
@Composable
fun titleSection(mode: ProfileMode) {
    AnimatedContent(
        targetState = mode,
        label = "AnimatedTitle"
    ) { currentMode ->
        val titleKey = when (currentMode) {
            ProfileMode.Select -> "profile.whoYouAre"
            ProfileMode.Edit -> "profile.edit"
            ProfileMode.Presentation -> "profile.presentationTitle"
        }
        GenericText(
            previewText = titleKey,
            type = TextStyleType.HEADLINE_SMALL,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Shown only in Presentation mode, under the title.
 */
@Composable
fun subtitleSection() {
    GenericText(
        previewText = "profile.presentationSubtitle",
        type = TextStyleType.LABEL_LARGE,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.onSecondary
    )
}
