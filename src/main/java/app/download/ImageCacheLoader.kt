/*
 * Turns a DownloadVO into a WamDownload record and hands it to the add-download use case held by
 * the DownloadManager. flowOn first obtains a bitmap, either fetched through Glide or taken from a
 * bundled placeholder. It then writes that bitmap as a JPEG into an Images folder in the app's
 * private files directory. Next it maps the item's profile, if any, into a WamProfile and builds
 * the record around the saved file path. Finally it launches the use case with a ResultHandler,
 * which receives the outcome along with the loader and the original item.
 */
package app.download

import analytics.StringUtils
import android.graphics.Bitmap
import android.webkit.URLUtil
import app.profile2.WamProfileList.WamProfile
import app.profile2.WamProfileList.WamProfileSetting
import com.bumptech.glide.Glide
import com.orange.es.orangetv.R
import data.downloads.toModelStatus
import download.DownloadVO
import download2.AddDownloadAction
import app.download.model.WamDownload
import java.io.File
import java.io.FileOutputStream

internal class ImageCacheLoader(
    private val item: DownloadVO,
    private val loader: DownloadManager
) : FlowController {
    override suspend fun flowOn() {
        val useCase = loader.addDownloadUseCase
        val context = loader.context

        // Fetch image from URL or use placeholder
        val originalBitmap: Bitmap = if (item.image.isNullOrBlank() || !URLUtil.isValidUrl(item.image)) {
            android.graphics.BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_placeholder
            )
        } else {
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(item.image)
                .i()
                .e()
                .submit()
            // get() blocks until Glide returns the bitmap; a failed load throws out of flowOn, so
            // no record is added.
            futureTarget.get()
        }

        // Save image to file system
        val id = item.id
        // The file name is the item id plus ".jpg"; for example, id "abc" gives "abc.jpg", and
        // saving the same id again overwrites the earlier image.
        val localPath = buildString {
            append(id)
            append(".jpg")
        }
        val directory = File(StringUtils.appendPath(context.filesDir?.absolutePath, "/Images"))

        // An existing folder counts as success; otherwise the result of mkdirs decides whether a
        // write is attempted.
        val directoryCreated = if (!directory.exists()) {
            directory.mkdirs()
        } else {
            true
        }

        // If the folder can't be created, imagePath is an empty string. The path is returned even
        // when writing fails, because the exception is only printed.
        val imagePath = if (directoryCreated) {
            val file = File(directory, localPath)
            val path = file.absolutePath
            try {
                val stream = FileOutputStream(file)
                // Quality 100 is the highest JPEG quality setting.
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            path
        } else {
            ""
        }

        val status = toModelStatus(item.state)
        val profile = item.profile

        // Fields the DownloadVO profile does not carry are left null, and each settings entry
        // becomes a WamProfileSetting key/value pair.
        val wamProfile = if (profile != null) {
            WamProfile(
                id = profile.id,
                foreignProfileId = profile.id.toInt(),
                childrenParental = null,
                maturityRating = null,
                name = profile.name,
                suspended = profile.suspended,
                type = profile.type.value,
                image = null,
                editable = profile.editable,
                settings = profile.settings.map { (key, value) ->
                    WamProfileSetting(key = key, value = value)
                },
                picture = null,
                tariffKey = null
            )
        } else {
            null
        }

        // Transfer-specific fields such as url, license data and downloadingId start empty, zero
        // or null; only metadata, status, progress and the local image path are carried over.
        val wamDownload = WamDownload(
            id = item.id,
            title = item.title,
            status = status,
            image = imagePath,
            duration = item.duration,
            seriesId = item.seriesId,
            seriesName = item.seriesName,
            episode = item.episode,
            season = item.season,
            estimatedSize = item.estimatedSize,
            millisecondsViewed = item.millisecondsViewed,
            url = "",
            kpiInfo = "",
            licenseCacheKey = "",
            licenseExpiration = 0L,
            licenseDuration = 0L,
            downloadPercentage = item.downloadPercentage,
            downloadingId = null,
            error = null,
            profile = wamProfile
        )

        val params = AddDownloadAction.AddDownloadParams(wamDownload)
        val callback = ResultHandler(loader, item)

        useCase.launchAsyncResult(
            params = params,
            controller2 = callback
        )
    }
}
