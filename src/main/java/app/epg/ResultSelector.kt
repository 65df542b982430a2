/*
 * Applies one of eight extractions, chosen by type code, to an untyped argument. It can pull an
 * alert from a result, pass a connection to RecordingsDao_Impl.readRecordings, scale a float, read
 * a download's episode, or forward to library helpers. A wrong argument type throws
 * ClassCastException.
 */
package app.epg

import android.content.Context
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.navigation.NavDeepLinkBuilder
import androidx.sqlite.SQLiteConnection
import app.result2.Result2
import com.orange.es.wasabi.database.RecordingsDao_Impl
import download.DownloadVO
import kotlin.time.InstantKt
import wam.model.WamEpgAlert

internal class ResultSelector(
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> extractWamEpgAlert(p1)
            1 -> VectorConvertersKt.j(p1 as AnimationVector1D)
            2 -> GlobalSnapshot.a(p1)
            3 -> NavDeepLinkBuilder.b(p1 as Context)
            4 -> RecordingsDao_Impl.readRecordings(p1 as SQLiteConnection)
            // Scales the float to 30 percent; for example, 2.0f becomes 0.6f.
            5 -> (p1 as Float) * 0.3f
            6 -> InstantKt.c(p1 as Char)
            else -> {
                p1 as DownloadVO
                p1.episode
            }
        }
    }

    private fun extractWamEpgAlert(p1: Any?): WamEpgAlert? {
        return when (val result = p1 as Result2<*>) {
            is Result2.Success -> result.value as WamEpgAlert
            is Result2.Failure -> null
        }
    }
}
