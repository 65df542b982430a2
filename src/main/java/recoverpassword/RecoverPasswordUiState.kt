/*
 * Holds one immutable snapshot of the recovery screen, so each change produces a new copy;
 * smsSentCorrectly stays null until an SMS outcome is recorded as true or false.
 */
package recoverpassword

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import com.orange.es.orangetv.presentation.view.feature.settings.model.RecoverPasswordVO

@Immutable
data class RecoverPasswordUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val username: String = "",
    val selectedPhoneNumber: String? = null,
    val recoverPasswordInfo: RecoverPasswordVO? = null,
    val smsSentCorrectly: Boolean? = null,
) : ComposeStableHolder()
