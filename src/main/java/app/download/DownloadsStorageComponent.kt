package app.download

import android.os.StatFs
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * The device storage: the bar shows the share in use and, over it, the share the downloaded
 * videos (filesDir/Videos) take; the text gives the free space.
 */
@Composable
fun DownloadsStorageComponent() {
    val context = LocalContext.current
    val stats = StatFs(context.filesDir.absolutePath)
    val total = stats.totalBytes.toFloat().coerceAtLeast(1f)
    val downloads = File(context.filesDir, "Videos").walk().filter { it.isFile }.sumOf { it.length() }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AnimatedStorageBar((total - stats.availableBytes) / total, downloads / total)
        GenericText(type = TextStyleType.BODY_SMALL, text = Formatter.formatShortFileSize(context, stats.availableBytes))
    }
}
