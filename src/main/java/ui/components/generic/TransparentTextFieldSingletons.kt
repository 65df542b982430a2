/*
 * Holds one shared lambda for a password-visibility toggle icon, so every caller reuses the same
 * instance.
 */
package ui.components.generic

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R

internal object TransparentTextFieldSingletons {
    /**
     * The Boolean says whether the password is shown. True gives the closed-eye icon with a hide
     * description, and false gives the open eye with a show description, at 20.dp and tinted
     * onSecondary.
     */
    val visibilityToggleIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isPasswordVisible ->
        val icon = if (isPasswordVisible) R.drawable.ic_eye_closed else R.drawable.ic_eye
        val contentDescription = if (isPasswordVisible) "Ocultar contraseña" else "Mostrar contraseña"
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSecondary,
        )
    }
}
