/*
 * Renders the body of the delete-profile confirmation. A scrollable block shows the profile's
 * avatar, a title built from its name and a warning, with a delete button below it. The class
 * holds the callback and profile, so a caller builds it once and invokes it as a composable with
 * the surrounding padding.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.navigation.ViewUtils

import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.PrimaryButton
import ui.components.generic.TextStyleType

/**
 * Holds the action and profile only; deleteAction runs when the button is clicked.
 */
class DeleteProfileContent(
    val deleteAction: () -> Unit,
    val profile: ProfileVO
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Caller padding is applied first, then 16 dp of its own. SpaceBetween pushes the button
        // to the bottom.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .fillMaxSize(),
            horizontalAlignment  = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // weight(1f) gives the text block all the height the button leaves. The scroll keeps
            // long wording reachable without squeezing out the button.
            Column(
                horizontalAlignment  = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                // A profile without an image yields an empty URL rather than null. The picture is
                // clipped to a 70 dp circle.
                LoadImageByUrl(
                    url = profile.profileImage?.imageUrl.orEmpty(),
                    contentDescription = "profileImage",
                    modifier = Modifier
                        .size(70.dp)
                        .clip(androidx.compose.foundation.shape.CircleShape)
                )
                // The name is inserted into the profile.deleteProfile wording, with a null name
                // becoming empty.
                GenericText(
                    text = ViewUtils.formatWording("profile.deleteProfile", profile.name.orEmpty()),
                    modifier = Modifier.fillMaxWidth(),
                    type = TextStyleType.TITLE_MEDIUM,
                    singleLine = true,
                    textAlign = TextAlign.Start
                )
                GenericText(
                    previewText = "profile.deleteWarning",
                    type = TextStyleType.BODY_LARGE,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
            }
            val icon = ImageVector.vectorResource(R.drawable.ic_delete)
            // The error colour marks the button as destructive, and the click goes straight to
            // deleteAction.
            PrimaryButton(
                text = WasABI.getWordingString("profile.delete"),
                icon = icon,
                maxLines = 1,
                contentColor = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(vertical = 16.dp),
                onClick = deleteAction
            )
        }
    }
}
