/*
 * Draws a profile picker, where ProfilesContent lays out a two-column lazy grid and each
 * ProfileItem stacks a round ProfileImage over a one-line name. ProfileGridItem passes the grid's
 * selectable flag as locked together with each profile's own editable flag. As a result, in
 * selectable mode a picture is either blurred under a lock icon or dimmed under an edit icon. Blur
 * and overlay darkness are animated, so toggling these flags fades rather than snaps.
 */
package profiles2

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.utils.safeBlur
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * Round profile picture. A locked profile is blurred, or dimmed with an edit icon when it is editable.
 */
@Composable
fun ProfileImage(
    imageUrl: String?,
    size: Dp,
    locked: Boolean,
    editable: Boolean,
    onClick: () -> Unit
) {
    // Blur targets 5.dp only when locked and not editable, and otherwise eases back to 0.
    val blur = animateDpAsState(if (locked && !editable) 5.dp else 0.dp, label = "blur")
    // The overlay darkens to 0.5 alpha only for a locked editable profile, the same case that
    // shows the edit icon.
    val overlayAlpha = animateFloatAsState(if (locked && editable) 0.5f else 0f, label = "alpha")
    val imageModifier = Modifier.size(size).clip(CircleShape)
    // Taps are ignored only for a locked, non-editable profile; an unlocked or a locked editable
    // one still calls onClick.
    Box(
        modifier = imageModifier.clickable(enabled = !locked || editable, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Blur is applied to this inner box alone, so the icon overlay drawn after it as a sibling
        // stays sharp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .safeBlur(blur.value),
            contentAlignment = Alignment.TopStart
        ) {
            LoadImageByUrl(
                url = imageUrl ?: "",
                contentDescription = "profileImage",
                modifier = Modifier.fillMaxSize().clip(CircleShape),
            )
        }
        // The overlay exists only while locked; for a locked non-editable profile its alpha stays
        // 0, leaving just the white lock icon over the blurred picture.
        if (locked) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = overlayAlpha.value)),
                contentAlignment = Alignment.Center
            ) {
                val icon = if (editable)
                    ImageVector.vectorResource(R.drawable.ic_profile_edit)
                else
                    ImageVector.vectorResource(R.drawable.ic_lock_v2)
                Icon(
                    imageVector = icon,
                    contentDescription = if (editable) "Editar perfil" else "Perfil bloqueado",
                    tint = Color.White,
                    modifier = Modifier.size(40.dp)
                )
            }
        }
    }
}

/**
 * The image is a square of the same width as the column, so the default gives a 135.dp circle, a
 * 12.dp gap and then the name below it.
 */
@Composable
fun ProfileItem(
    name: String,
    imageUrl: String?,
    width: Dp = 135.dp,
    locked: Boolean = false,
    editable: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.width(width)
    ) {
        ProfileImage(
            imageUrl = imageUrl,
            size = width,
            locked = locked,
            editable = editable,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        GenericText(
            text = name,
            singleLine = true,
            type = TextStyleType.BODY_MEDIUM,
            textAlign = TextAlign.Center
        )
    }
}

/** One profile of the grid; while the grid edits profiles, locked marks each one as editable or not. */
@Composable
internal fun ProfileGridItem(profile: ProfileVO, selectable: Boolean, onItemClick: (ProfileVO) -> Unit) {
    ProfileItem(
        name = profile.name.orEmpty(),
        imageUrl = profile.profileImage?.imageUrl,
        locked = selectable,
        editable = profile.editable,
        onClick = { onItemClick(profile) }
    )
}

@Composable
fun ProfilesContent(
    profiles: List<ProfileVO>,
    selectable: Boolean,
    onProfileClick: (ProfileVO?) -> Unit
) {
    // For example, 5 profiles give 5 % 2 = 1, so this is true, while 4 profiles give false.
    val isOddNumberProfiles = profiles.size % 2 != 0

    // Width is capped at 390.dp before the 16.dp side padding, leaving at most 358.dp for the two
    // columns, or (358 − 16) / 2 = 171.dp each; past 600.dp of height the grid scrolls instead of
    // growing.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .widthIn(max = 390.dp)
            .animateContentSize()
            .padding(horizontal = 16.dp)
            .heightIn(max = 600.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // ProfileGridContent's result is called with this grid scope to add the cells.
        ProfileGridContent(profiles, isOddNumberProfiles, selectable, onProfileClick)(this)
    }
}
