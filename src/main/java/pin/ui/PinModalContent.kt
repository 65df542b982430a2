/*
 * Lays out the PIN sheet body from top to bottom: a lock icon with a title, the PIN input, an
 * optional error line and the forgot-PIN footer. Each PIN submitted by PinInputLayout is sent to
 * the view model as a CheckPin action. The result comes back through uiState, and its errorMessage
 * decides whether the error text appears. The caller supplies the scroll state, so pinModal keeps
 * the scroll position.
 */
package pin.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state.PinAction
import app.state.PinUiState
import com.orange.es.orangetv.R
import norvaren.NorvaRenViewModel
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

// Scrollable body of the PIN bottom sheet.
@Composable
internal fun PinModalContent(scrollState: ScrollState, viewModel: NorvaRenViewModel, uiState: State<PinUiState>) {
    // Arrangement.Center only has an effect when the content is shorter than the available height.
    // Longer content scrolls instead.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // 1. Header
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Decorative only, so contentDescription is null and screen readers skip it.
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The title is passed as a wording key through previewText rather than as resolved
            // text.
            GenericText(
                modifier = Modifier.padding(horizontal = 32.dp),
                type = TextStyleType.TITLE_MEDIUM,
                previewText = "parental.pinPopup.title",
                bold = true,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // 3. PIN Input
        PinInputLayout(
            { viewModel.dispatchIntent(PinAction.CheckPin(it)) },
            Modifier.padding(16.dp)
        )

        // 4. Error Message
        if (!uiState.value.errorMessage.isNullOrBlank()) {
            // Shown only when errorMessage is neither null nor blank. The check above already
            // excludes null, so the empty-string fallback only satisfies the nullable type.
            GenericText(
                modifier = Modifier.padding(top = 8.dp),
                type = TextStyleType.BODY_LARGE,
                text = uiState.value.errorMessage ?: "",
                bold = true,
                color = MaterialTheme.colorScheme.error
            )
        }
        // Fixed gap between the footer and whatever comes last above it: the error line, or the
        // input when there is no error.
        Spacer(modifier = Modifier.height(36.dp))
        // 5. Footer Links
        ForgotPinFooter()
    }
}
