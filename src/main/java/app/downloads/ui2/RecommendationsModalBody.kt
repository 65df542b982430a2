/*
 * Returns the body of the recommendations sheet as a composable lambda that takes the padding the
 * host sheet supplies. Inside it are a title, two body texts, a legal-conditions text and a
 * wrapping row of decline and activate buttons. Nothing is drawn until the host invokes the
 * lambda.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * The lambda applies the host's innerPadding first and then 16dp, so the content is inset from the
 * host padding too.
 */
@Composable
fun RecommendationsModalContent(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onActivateRecommendations: () -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The children are stacked with a 16dp gap between each pair and aligned to the start
        // edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.TITLE_MEDIUM,
                previewText = "profile.recommendationTitle",
                textAlign = TextAlign.Start
            )

            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.BODY_LARGE,
                previewText = "profile.recommendationCreateProfile",
                textAlign = TextAlign.Start
            )

            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.BODY_LARGE,
                previewText = "profile.recommendationDisclaimer",
                textAlign = TextAlign.Start
            )

            // Only this text overrides the color, with the theme's onSecondary, which sets the
            // legal conditions apart from the body texts.
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.BODY_LARGE,
                previewText = "profile.recommendationsLegalConditions",
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onSecondary
            )

            // FlowRow lets the buttons wrap onto a new line when the width is too narrow, with 3dp
            // between them.
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // The caller's modifier goes to the buttons rather than the outer Box, which
                // starts from a fresh Modifier. Declining runs onDismiss, the same callback used
                // to close the sheet.
                RecommendationsModalButtons(
                    modifier = modifier,
                    onNoThanks = onDismiss,
                    onActivate = onActivateRecommendations
                )
            }
        }
    }
}
