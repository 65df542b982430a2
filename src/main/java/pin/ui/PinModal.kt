/*
 * Shows the PIN entry bottom sheet and a footer with a link for a forgotten PIN. pinModal collects
 * the view model's state flow and hands the State holder to PinModalContent. It calls onPinSuccess
 * for each item the view model emits on events. ForgotPinFooter builds its text from WasABI
 * wording keys and opens the configured URL with a view intent.
 */
package pin.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.components.ObserveAsEvents
import com.orange.es.wasabi.WasABI
import org.koin.androidx.compose.koinViewModel
import norvaren.NorvaRenViewModel
import ui.components.generic.GenericBottomSheet
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun ForgotPinFooter() {
    // Read here during composition because the click lambda below runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Joins two wording strings with a line break and a fixed trailing phrase, so the text
        // ends by leading into the link shown beneath it.
        val explanation = WasABI.getWordingString("pin.config.actual.explanation5") + " \n " +
            WasABI.getWordingString("pin.config.actual.clientAppText") + " o accediendo a"
        val textStyle = TextStyleType.BODY_SMALL
        GenericText(
            type = textStyle,
            text = explanation,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The same looked-up string is both the visible link text and the URI that is opened.
        val passwordUrl = WasABI.getWordingString("settings.password.url")
        val linkText = buildAnnotatedString {
            // The URL annotation wraps the whole link span. The click below is attached to the
            // entire text through Modifier.clickable, so a tap anywhere on it opens the address.
            pushStringAnnotation("URL", passwordUrl)
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(passwordUrl)
            }
            pop()
        }
        GenericText(
            modifier = Modifier.clickable {
                // Uri.parse does not validate its input, so an empty or malformed wording value
                // still produces an ACTION_VIEW intent. startActivity throws
                // ActivityNotFoundException if no activity can handle that intent.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(passwordUrl)))
            },
            type = textStyle,
            annotatedText = linkText
        )
    }
}

@Composable
fun pinModal(viewModel: NorvaRenViewModel = koinViewModel(), onDismiss: () -> Unit, onPinSuccess: () -> Unit) {
    // Kept as a State rather than its value, so PinModalContent reads it itself and recomposes
    // when errorMessage changes.
    val state = viewModel.getStateFlow().collectAsState()
    // Remembered at this level so the scroll position survives recompositions of the sheet
    // content.
    val scrollState = rememberScrollState()
    // The event's content is never inspected, so anything sent on events counts as a successful
    // PIN.
    ObserveAsEvents(viewModel.events, onEvent = { onPinSuccess() })
    // Both the dismiss request and the close action go to onDismiss. The transparent background
    // and useDialog = false are passed straight through to GenericBottomSheet.
    GenericBottomSheet(
        onDismissRequest = onDismiss,
        title = "Cerrar",
        onDismiss = onDismiss,
        backgroundColor = Color.Transparent,
        useDialog = false,
        content = { PinModalContent(scrollState, viewModel, state) }
    )
}
