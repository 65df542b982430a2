package chromecast

import app.model2.ContentType

/**
 * What the cast screen loads on the receiver for one content: the media id (the recording id for
 * recordings), its title and image, its stream's source type and its length in milliseconds.
 */
data class CastMetaDataVO(
    val contentId: String,
    val type: ContentType,
    val channelId: String = "",
    val title: String = "",
    val image: String = "",
    val contentType: String? = null,
    val vodEndDate: Long? = null,
    val vodRuntime: Long? = null,
    val recordingId: String = contentId
)
