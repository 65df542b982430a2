/*
 * Builds the content of a status modal: a centered column with a status-styled title, followed by
 * the body text when one is given.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

class StatusModalContent(
    private val status: FeedbackType,
    private val title: String,
    private val body: String?
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The two padding calls add up, giving 24 dp on each side, 16 dp on top and 16 + 24 = 40
        // dp at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StatusText(
                text = title,
                type = when (status) {
                    // Each status passes through unchanged, and because the when has no else
                    // branch, a new FeedbackType value must be handled here before this compiles.
                    FeedbackType.SUCCESS -> FeedbackType.SUCCESS
                    FeedbackType.ERROR -> FeedbackType.ERROR
                }
            )
            // A null or empty body skips the text, leaving only the title.
            body?.takeIf { it.isNotEmpty() }?.let {
                GenericText(
                    type = TextStyleType.BODY_LARGE,
                    text = it,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
