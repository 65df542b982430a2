package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.channels.isPlayServicesAvailable

internal class MarketRedirector(val activity: FragmentActivity) {

    fun openStore() {
        try {
            val marketUri = if (activity.isPlayServicesAvailable()) {
                Uri.parse(MARKET_URL)
            } else {
                Uri.parse(APP_MARKET_URL)
            }
            activity.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        } catch (anfe: ActivityNotFoundException) {
            // No store app can handle the URI, open the web store instead
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_URL)))
        }
        // Sits after both the normal and fallback paths, so the activity closes either way.
        activity.finish()
    }


    companion object {
        private const val MARKET_URL = "market://details?id=com.example.app"
        private const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.example.app"
        private const val APP_MARKET_URL = "appmarket://details?id=com.example.app"
    }

}
