/*
 * Looks up a page by the ad image id through WasABI and builds a WAMPlayerAdImage from its "image"
 * attachment and its "duration" extra field. execute only delegates to fetchAdImage.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.model.WAMPlayerAdImage

class AdImageFetcher : AsyncUseCase<AdImageFetcher.AdImageParams, WAMPlayerAdImage>() {

    class AdImageParams(val adImageId: String)

    override suspend fun execute(params: AdImageParams): WAMPlayerAdImage {
        return fetchAdImage(params)
    }

    suspend fun fetchAdImage(params: AdImageParams): WAMPlayerAdImage {
        val rmGetPageRequest =
            WasABI.getPage(externalId = params.adImageId)
        // A failed page request ends in an empty url and a zero duration rather than an exception.
        if (rmGetPageRequest.hasError) {
            return WAMPlayerAdImage("", 0)
        }

        val rmAttachmentGetPage = rmGetPageRequest.model.page

        val imageUrl = rmAttachmentGetPage.attachments.firstOrNull {
            it.name == "image"
        }?.value ?: ""

        // A missing "duration" field falls back to 5 * 1000 = 5000, and a missing "image"
        // attachment leaves the url empty.
        val duration = rmAttachmentGetPage.extraFields.firstOrNull {
            it.name == "duration"
        }?.value?.toLong() ?: 5 * 1000

        return WAMPlayerAdImage(imageUrl, duration)
    }
}
