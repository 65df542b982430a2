/*
 * Builds an informational bottom sheet about profiles: a scrollable column holds a heading and
 * then one avatar-with-caption row for chosen positions in the profile list. ProfileItemWithText
 * pairs a 64 dp ProfileItem with a centred caption, and ProfilesInformationModal picks each
 * caption by the profile's position. Both closing paths of the sheet call onDismiss.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import profiles2.ProfileItem
import ui.components.generic.GenericBottomSheet
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun ProfileItemWithText(
    name: String,
    imageUrl: String?,
    text: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProfileItem(
            name = name,
            imageUrl = imageUrl,
            width = 64.dp,
        )
        // The text argument is handed over as previewText, so callers here pass wording keys
        // rather than finished sentences.
        GenericText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            type = TextStyleType.BODY_LARGE,
            previewText = text,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ProfilesInformationModal(
    modifier: Modifier = Modifier,
    profiles: List<ProfileVO>,
    onDismiss: () -> Unit
) {
    GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismiss,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onDismiss,
        useDialog = false
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Its own Center alignment overrides the Box's TopStart. widthIn caps it at 428 dp so
            // it stays narrow on wide screens, and it scrolls when it is taller than the sheet.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 428.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is a wording key, given as previewText, which GenericText looks up.
                GenericText(
                    modifier = Modifier.fillMaxWidth(),
                    type = TextStyleType.TITLE_LARGE,
                    previewText = "profile.informationButton",
                    isHeading = true,
                    textAlign = TextAlign.Center,
                )
                // A null name falls back to an empty string, and a missing profile image gives a
                // null URL.
                profiles.forEachIndexed { index, profile ->
                    val profileName = profile.name ?: ""
                    // Branches are tried in order, so only index 0, index 1 and the last index get
                    // a row, and any profile between them renders nothing. With three profiles the
                    // rows read home, kids and add profile.
                    when {
                        index == 0 -> ProfileItemWithText(
                            profileName, profile.profileImage?.imageUrl,
                            "profile.informationHome"
                        )

                        index == 1 -> ProfileItemWithText(
                            profileName,
                            profile.profileImage?.imageUrl,
                            "profile.informationKids"
                        )

                        // This branch is reached only when the last index is 2 or more. With one
                        // profile, index 0 takes the home text, and with two profiles, index 1
                        // takes the kids text.
                        index == profiles.lastIndex -> ProfileItemWithText(
                            profileName,
                            profile.profileImage?.imageUrl,
                            "profile.informationAddProfile"
                        )
                    }
                }
            }
        }
    }
}
