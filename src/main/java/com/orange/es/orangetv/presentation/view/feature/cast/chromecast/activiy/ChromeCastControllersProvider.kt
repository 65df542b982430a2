package com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy

import android.net.Uri
import chromecast.CastMetaDataVO
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

/**
 * The receiver's metadata of a cast content: its title and image (shown by the expanded
 * controller and the receiver).
 */
object ChromeCastControllersProvider {
    fun metaDataBuilder(metaData: CastMetaDataVO): MediaMetadata =
        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, metaData.title)
            if (metaData.image.isNotEmpty()) addImage(WebImage(Uri.parse(metaData.image), 0, 0))
        }
}
