/*
 * Lays out the avatar picker: a centred header with a user icon and a title, a hint line, and a
 * grid with one titled section per image group. A tap on a grid cell goes through
 * AvatarImageContentStub, which calls onImageSelected with the tapped image and then calls
 * onModify. The class only holds the caller's data and callbacks. Invoking it with a PaddingValues
 * composes the whole layout.
 */
package app.downloads.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.profile.vo.ImageGroupVo
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo

import ui.components.generic.GenericText
import ui.components.generic.SectionedGrid
import ui.components.generic.TextStyleType

/**
 * Scrollable content of the avatar picker: a header row, a hint text and the
 * avatar groups laid out in a sectioned grid.
 */
class ProfileAvatarsContent(
    val profiles: List<ImageGroupVo>,
    val selectedIndex: Int,
    val onImageSelected: (ProfileImageVo) -> Unit,
    val onModify: () -> Unit
) {
    /**
     * The invoke operator lets an instance be called like a composable, as in
     * ProfileAvatarsContent(groups, 0, onSelect, onModify)(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The caller's inner padding is applied first, with the 16dp margin inside it. spacedBy
        // puts 16dp between the header, the hint and the grid.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative next to the title.
                Icon(
                    painter = painterResource(R.drawable.ic_user),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                Spacer(modifier = Modifier.width(16.dp))
                GenericText(
                    type = TextStyleType.TITLE_LARGE,
                    previewText = "profile.avatar.choose",
                    singleLine = true,
                    textAlign = TextAlign.Center,
                )
            }
            // Filling the width lets the centred text align across the whole row.
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.BODY_MEDIUM,
                previewText = "profile.avatar.modify",
                color = MaterialTheme.colorScheme.onSecondary,
                textAlign = TextAlign.Center,
            )
            // One stub is built per composition and shared by every cell, so all cells use the
            // same two callbacks. Every item in each group's images must be a ProfileImageVo, or
            // the cast in the cell lambda below throws ClassCastException. For example, a single
            // group named Animals holding avatars a and b becomes one section titled Animals with
            // two cells.
            val avatarImage = AvatarImageContentStub(onModify, onImageSelected)
            // Each group becomes a (section title, section images) pair.
            SectionedGrid(
                Modifier,
                ArrayList(profiles.map { it.name to it.images }),
                selectedIndex,
                16.dp,
                12.dp,
                { category: String ->
                    GenericText(
                        text = category,
                        type = TextStyleType.TITLE_MEDIUM,
                        textAlign = TextAlign.Center,
                    )
                },
                { image: Any ->
                    avatarImage(image as ProfileImageVo)
                },
            )
        }
    }
}
