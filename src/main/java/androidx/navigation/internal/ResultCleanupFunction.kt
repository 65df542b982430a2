/*
 * Picks one of four actions by id for one captured object: a deep-link helper, a Room database
 * helper taking a Locale, a serializer descriptor builder, or cleanup of expired offline
 * downloads. Branch 2 walks a successful download list. For each expired download it removes the
 * offline data and marks the download unavailable. An Error result does nothing.
 */
package androidx.navigation.internal

import androidx.navigation.NavDeepLink
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.orange.es.wasabi.util.Result
import app.download.DownloadManager
import download2.SetDownloadStateAction
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import app.download.model.DownloadState
import app.download.model.WamDownload
import download.OfflineDownloader

/** Several lambdas sharing one captured object; [`$id`] picks which one runs. */
public class ResultCleanupFunction(
    public val action: Any,
    public val `$id`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        0 -> NavDestinationImpl.c(action as NavDeepLink, p0 as String)
        1 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.v(action as Locale,
                p0 as SupportSQLiteDatabase)
        2 -> {
          val result = p0 as Result<*>
          if (result is Result.Success) {
            // Downloads whose licence has expired are removed and marked unavailable
            for (download in result.data as Iterable<WamDownload>) {
              val licenceEndDate = download.licenceEndDate
              // A zero end date counts as no expiry. An end date one second in the past goes on to
              // cleanup, and one in the future is skipped.
              if (licenceEndDate == 0L || licenceEndDate > System.currentTimeMillis()) continue
              val state = download.state
              // Downloads already marked unavailable are skipped so they are not removed again.
              if (state == DownloadState.UNAVAILABLE) continue
              val downloadManager = action as DownloadManager
              val downloader = OfflineDownloader(download.id, downloadManager.context, downloadManager)
              downloader.remove()
              downloadManager.setDownloadStateUseCase.launchWithCallback(SetDownloadStateAction.SetDownloadStateParams(download.id, DownloadState.UNAVAILABLE))
            }
          } else if (result !is Result.Error) throw NoWhenBranchMatchedException()
          Unit
        }
        else -> ObjectSerializer.a(action as ObjectSerializer<*>, p0 as ClassSerialDescriptorBuilder)
    }
}
