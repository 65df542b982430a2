/*
 * Renders a profile's header in the downloads list by delegating to ProfileDownloadsHeader.
 */
package app.downloads.ui

import androidx.compose.runtime.Composable
import app.download.ProfileDownloadsHeader
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

@Composable
fun ProfileHeaderItem(profile: ProfileVO) {
    ProfileDownloadsHeader(profile)
}
