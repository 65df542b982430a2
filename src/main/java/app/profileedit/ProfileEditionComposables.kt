/*
 * Keeps two composable lambdas for profile editing. The first loads the profile picture from its
 * URL, fills its parent, clips it to a circle and crops it. The second draws the profile edit
 * vector as a 20 dp icon tinted white, whatever the drawable's own colours.
 */
package app.profileedit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileImageVo
import ui.components.generic.LoadImageByUrl

internal object ProfileEditionComposables {
    /**
     * A null profile or a null imageUrl falls back to an empty URL. LoadImageByUrl is still called
     * in that case.
     */
    val profileImageComposable: @Composable (ProfileImageVo?) -> Unit = { profileImage ->
        LoadImageByUrl(
            url = profileImage?.imageUrl ?: "",
            contentDescription = "profileImage",
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * The vector is resolved from resources during composition each time this lambda runs.
     */
    val editIconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_profile_edit),
            contentDescription = "Editar imagen",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}
