/*
 * Loads the profile image at imageSize by imageSize and sets it as the default image of each menu
 * item whose deepLink is PROFILE, then posts the list to sessionHolder.
 */
package app.home

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.MutableLiveData
import app.api.ItemMenuVO
import app.channels.ContentType
import app.navigation.ViewUtils
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

suspend fun updateProfileImages(
    profile: ProfileVO?,
    viewModel: HomeViewModel,
    items: List<ItemMenuVO>,
    imageSize: Int
) {
    val profileImage = profile?.profileImage
    val bitmap: BitmapDrawable? = if (profileImage != null) {
        val imageUrl = profileImage.imageUrl ?: ""
        val urlWithParams = "$imageUrl?width=$imageSize&height=$imageSize"
        ViewUtils.loadBitmapDrawable(urlWithParams)
    } else {
        null
    }

    val liveData = viewModel.sessionHolder as MutableLiveData<List<ItemMenuVO>>

    val updatedList = items.map { item ->
        if (item.deepLink == ContentType.PROFILE) {
            // Items are changed in place and the same objects are posted; with no profile image,
            // PROFILE items get a null image.
            item.defaultImage = bitmap
        }
        item
    }

    liveData.postValue(updatedList)
}
