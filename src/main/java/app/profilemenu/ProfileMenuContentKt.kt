/*
 * Draws a full-screen profile menu from a ProfileMenuParams: a background image, then a top half
 * with the current profile's picture, name and change-profile button, and a bottom half listing
 * the other menu items above a close-session text button. Before layout, the menu items are split
 * into three groups by their deepLink. Every tap goes back through params.onOptionClick with the
 * tapped item. The composable keeps no state of its own, so what it shows depends only on the
 * params it is given.
 */
package app.profilemenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.api.ProfileMenuParams
import app.channels.ContentType

import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType
import ui.components.generic.CustomOutlinedButton

@Composable
fun ProfileMenuContent(params: ProfileMenuParams) {
    // firstOrNull takes only the first item whose deepLink matches. A later match stays in
    // otherItems unless it compares equal to the first.
    val changeProfileItem = params.menuItems.firstOrNull { it.deepLink == ContentType.CHANGE_PROFILE }
    val closeSessionItem = params.menuItems.firstOrNull { it.deepLink == ContentType.CLOSE_SESSION }
    // The filter uses equality, so when a special item is null, no real item matches it and none
    // is dropped on that account.
    val otherItems = params.menuItems.filter { it != changeProfileItem && it != closeSessionItem }
    val currentProfile = params.currentProfile

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image from the URL is used only when a profile with a background URL exists. The
        // elvis fallback below only satisfies the non-null url parameter.
        if (currentProfile?.profileImage?.backgroundUrl != null) {
            LoadImageByUrl(
                url = currentProfile.profileImage?.backgroundUrl ?: "",
                contentDescription = "background",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Used when there is no current profile or it has no background URL.
            Image(
                painter = painterResource(R.drawable.profiles_background_gradient),
                contentDescription = "default background",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // Both child sections use weight(1f), so each takes half of the height left after the 32dp
        // top and bottom padding.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            //profile section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // With no image URL, no picture is drawn, but the spacer below still is, so the
                // name moves up to near the top of the centred group.
                if (currentProfile?.profileImage?.imageUrl != null) {
                    LoadImageByUrl(
                        url = currentProfile.profileImage?.imageUrl.orEmpty(),
                        contentDescription = "profileImage",
                        modifier = Modifier
                            .size(135.dp)
                            .clip(CircleShape)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // A missing profile shows an empty single-line headline rather than hiding it.
                GenericText(
                    type = TextStyleType.HEADLINE_SMALL,
                    text = currentProfile?.name.orEmpty(),
                    singleLine = true)
                Spacer(modifier = Modifier.height(16.dp))
                // The button needs both a current profile and a CHANGE_PROFILE item. If the item
                // has no imageRes, the button falls back to the ic_profiles vector.
                if (currentProfile != null && changeProfileItem != null) {
                    CustomOutlinedButton(
                        text = WasABI.getWordingString("profile.changeProfile"),
                        icon = changeProfileItem.imageRes?.let { ImageVector.vectorResource(it) }
                            ?: ImageVector.vectorResource(R.drawable.ic_profiles),
                        onClick = { params.onOptionClick(changeProfileItem) }
                    )
                }
            }

            //close session section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            )
            {
                // Render the remaining menu items
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row is 56dp tall with 8dp gaps. For example, three items take 3*56 +
                    // 2*8 = 184dp, so a long list can overflow the half-height section, which does
                    // not scroll.
                    otherItems.forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.tertiary,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable { params.onOptionClick(item) }
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // An item with no imageRes shows no icon. The 16dp spacer after it is
                            // still drawn, so the title starts 16dp from the row edge instead of
                            // after the icon.
                            item.imageRes?.let {
                                Icon(
                                    imageVector = ImageVector.vectorResource(it),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp, vertical = 6.dp)
                                        .size(20.dp),
                                    tint = Color.White
                                )
                            }
                            // The spacer sits outside the icon's own 12dp horizontal padding, so
                            // the gap between icon and title is 28dp.
                            Spacer(modifier = Modifier.width(16.dp))
                            // If an item has no title, its row is only an icon, or empty, yet it
                            // can still be clicked.
                            item.title?.let {
                                GenericText(
                                    type = TextStyleType.BODY_LARGE,
                                    text = it,
                                    singleLine = true
                                )
                            }
                        }
                    }
                }

                // Close session as a text button
                if (closeSessionItem != null) {
                    // The SpaceBetween arrangement of this section pushes this button to the
                    // bottom and keeps the item list at the top.
                    TextButton(
                        onClick = { params.onOptionClick(closeSessionItem) },
                        modifier = Modifier.align(Alignment.Start)
                    ) {
                        // Copying the property into a local val lets the null check smart-cast it
                        // for vectorResource.
                        val imageRes = closeSessionItem.imageRes
                        if (imageRes != null) {
                            Icon(
                                imageVector = ImageVector.vectorResource(imageRes),
                                contentDescription = null,
                                tint = Color.White
                            )
                        } else {
                            // Fallback exit icon for a close-session item that has no imageRes.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_exit),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // A close-session item with no title shows only its icon and an empty
                        // label.
                        GenericText(
                            type = TextStyleType.BODY_SMALL,
                            text = closeSessionItem.title.orEmpty(),
                            singleLine = true
                        )
                    }
                }
            }
        }
    }
}
