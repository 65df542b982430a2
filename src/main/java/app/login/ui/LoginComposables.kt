/*
 * Shows the data-protection text in large body style inside a row, passing the wording key as its
 * preview text.
 */
package app.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun RowScope.DataProtectionTextContent() {
    GenericText(
        type = TextStyleType.BODY_LARGE,
        previewText = "user.dataProtection"
    )
}
