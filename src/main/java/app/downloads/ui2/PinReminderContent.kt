/*
 * Renders the PIN reminder body for a profile. A scrollable block holds the avatar, a title and an
 * explanation that both depend on hasPin, and a lock switch when no PIN is set. A row of two
 * buttons sits below it. The class captures state and callbacks so it can be invoked as a
 * composable with the caller's padding. The switch only calls onPinToggle and displays enabled as
 * given, so the caller must pass the new value back for the switch to move.
 */
package app.downloads.ui2

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType

/**
 * hasPin selects the wording and hides the switch. enabled is the switch's current value, and
 * modifier is applied only to the two buttons.
 */
class PinReminderContent(
    val profile: ProfileVO,
    val hasPin: Boolean,
    val enabled:Boolean,
    val onPinToggle:(Boolean)->Unit,
    val modifier:Modifier,
    val context:Context,
    val onContinue:()->Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Caller padding plus 16 dp, with 16 dp between children. Unlike the delete content, this
        // column does not fill its height, so the button row follows the text directly.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment  = Alignment.CenterHorizontally,
        ) {
            // Scrolling keeps the longer explanation reachable on short screens.
            Column(
                horizontalAlignment  = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.verticalScroll(
                    rememberScrollState()
                ),
            ) {
                // A missing image gives an empty URL, and the avatar is clipped to a 70 dp circle.
                LoadImageByUrl(
                    url = profile.profileImage?.imageUrl.orEmpty(),
                    contentDescription = "profileImage",
                    modifier = Modifier
                        .size(70.dp)
                        .clip(androidx.compose.foundation.shape.CircleShape)
                )
                // The title and body each pick between two fixed texts. One is for a profile that
                // already has a PIN and the other for a profile without one.
                GenericText(
                    text = if (hasPin) "¿Recuerdas tu código PIN?" else "¿Quieres activar el PIN?",
                    modifier = Modifier.fillMaxWidth(),
                    type = TextStyleType.TITLE_MEDIUM,
                    singleLine = true,
                    textAlign = TextAlign.Start
                )
                GenericText(
                    text = if (hasPin)
                        "Este perfil puede disfrutar tranquilamente de los contenidos acorde a su edad. Para cambiar de perfil y entrar en otro que tenga acceso a otro tipo de contenidos se debe utilizar el PIN, si no lo recuerdas, ahora es el momento de cambiarlo."
                    else "Si deseas que este perfil permanezca en un entono donde sólo pueda acceder a contenidos para su edad y limitar su acceso a otros perfiles puedes activar el PIN para ello.",
                    type = TextStyleType.BODY_LARGE,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
                // The switch is shown only when hasPin is false, letting the user turn the PIN on.
                // Changes go out through onPinToggle.
                if (!hasPin)LockExitKidsProfileSwitch(
                    modifier = Modifier,
                    pinLocked = enabled,
                    onChange = onPinToggle
                )

            }
            // SpaceBetween places the two buttons at opposite ends of the full-width row.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                SecondaryButton(text = "Restablecer código pin", maxLines = 1, modifier = modifier) {
                    Toast.makeText(context, "¡Aún por averiguar!", Toast.LENGTH_SHORT).show()
                }
                // Seguir hands control back to the caller through onContinue.
                SecondaryButton(text = "Seguir", maxLines = 1, modifier = modifier, onClick = onContinue)
            }
        }
    }

}
