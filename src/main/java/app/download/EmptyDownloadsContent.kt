/*
 * Shows the empty downloads state: a centred column with the download icon and a button that
 * forwards DownloadsIntent events to onEvent.
 */
package app.download

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.downloads.ui.FindContentButton
import com.orange.es.orangetv.R
import downloads.ui.DownloadsIntent

/**
 * The downloads screen with nothing downloaded: the download icon and the button that goes to
 * search for content to download.
 */
@Composable
fun EmptyDownloadsContent(onEvent: (DownloadsIntent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified draws the drawable in its own colours instead of tinting it. A null
        // contentDescription marks the icon as decorative for accessibility.
        Icon(painterResource(R.drawable.ic_download), contentDescription = null, modifier = Modifier.size(64.dp), tint = Color.Unspecified)
        // The button receives onEvent directly, and this composable sends no intent of its own.
        FindContentButton(onEvent)
    }
}
