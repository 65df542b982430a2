/*
 * Builds the confirmation content for removing a device: a centered column with a title naming the
 * device, a body text and a destructive delete button. The class only holds the device and the
 * callback, and invoke only renders them, so the actual removal is whatever onDelete does.
 */
package devices.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.ViewUtils
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

class ConfirmRemoveDeviceContent(
    private val device: DeviceVO?,
    private val onDelete: () -> Unit
) {


    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        // A null device yields an empty name, so the title still renders, with an empty pair of
        // quotes.
        val deviceName = device?.name ?: ""
        // The name is wrapped in literal double quotes before it is passed as the format argument
        // for the wording key.
        val alertFormatMessage = ViewUtils.getFormattedWording("device.message.wantRemoveDevice", "\"$deviceName\"")

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp, horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The formatted wording is parsed as HTML, so any markup in it becomes styling in the
            // title.
            GenericText(
                type = TextStyleType.TITLE_MEDIUM,
                annotatedText = AnnotatedString.fromHtml(alertFormatMessage),
                textAlign = TextAlign.Center
            )
            GenericText(
                type = TextStyleType.BODY_LARGE,
                previewText = "device.message.removeMobileDescription",
                textAlign = TextAlign.Center
            )


            // The error color marks the action as destructive, and clicks go straight to onDelete
            // with no further step in this class.
            PrimaryButton(
                text = WasABI.getWordingString("device.delete"),
                icon = ImageVector.vectorResource(R.drawable.ic_delete),
                containerColor = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(vertical = 16.dp),
                onClick = onDelete
            )
        }
    }
}
