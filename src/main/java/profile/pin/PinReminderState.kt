/*
 * Immutable PIN reminder snapshot holding a profile, its visibility status, and two copies of the
 * kids-profile exit lock flag: original and UI.
 */
package profile.pin

import androidx.compose.runtime.Immutable
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

@Immutable
data class PinReminderState(
    val profile: ProfileVO,
    val status: ProfileVisibility,
    val originalLockExitKidsProfileEnabled: Boolean,
    val uiLockExitKidsProfileEnabled: Boolean
)
