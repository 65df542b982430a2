/*
 * Draws a full-width header for a downloaded series: one row holding the episode count, a thin
 * white divider and the total size, all in white 12sp text inside 16dp padding.
 */
@file:JvmName("SeriesInfoHeaderKt")

package app.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.internal.atv_ads_framework.SizeFormatter
import com.orange.es.wasabi.WasABI

import download.SeriesDownloadVO

@Composable
fun SeriesInfoHeader(seriesInfo: SeriesDownloadVO) {
    // The column holds only the one row, placed at the top start corner.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The wording string is used as a format pattern with the download count as its only
            // argument; for example, 3 downloads fill its placeholder with 3.
            Text(
                text = WasABI.getWordingString("download.downloaded.episodes")
                    .format(seriesInfo.downloads.size),
                color = Color.White,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            // A 1dp by 10dp white box serves as the vertical separator between count and size.
            Box(modifier = Modifier
                .size(1.dp, 10.dp)
                .background(
                    Color.White
                ))
            // SizeFormatter turns the series size value into display text.
            Text(
                text = SizeFormatter.formatSize(seriesInfo.size),
                color = Color.White,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }

    }
}
