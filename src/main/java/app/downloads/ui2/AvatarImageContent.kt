package app.downloads.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo

import ui.components.generic.LoadImageByUrl

/** Grid cell for one avatar: a circular image that runs the selection callbacks when tapped. */
    internal class AvatarImageContentStub(
        val onModify: () -> Unit,
        val onImageClick: (ProfileImageVo) -> Unit
    )

    /**
     * Declared as an invoke extension so a stub instance can be called like a composable, as
     * avatarImage(image) does in the grid.
     */
    @Composable
    internal operator fun AvatarImageContentStub.invoke(
        image: ProfileImageVo
    ) {
        val imageUrl1 = image.imageUrl
        /**
         * A missing imageUrl becomes an empty string rather than null, so the loader always gets a
         * value; what it draws for an empty URL depends on LoadImageByUrl.
         */
        LoadImageByUrl(
            url = imageUrl1 ?: "",
            contentDescription = "profileImage",
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .clickable(
                    onClick = remember(onImageClick, image, onModify) {
                        // The click handler is remembered on all three inputs, so a new one is
                        // built only when the callback, the image or onModify changes, not on
                        // every recomposition. It selects the image first, then runs onModify.
                        {
                            onImageClick(image)
                            onModify()
                        }
                    }
                ),
            contentScale = ContentScale.Crop,
        )
    }
