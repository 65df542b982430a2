package castdialog

import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import cast.CastControllerDialogFragment

/**
 * The cast button's dialogs: the stock device chooser, and the app's own controller dialog once a
 * device is connected.
 */
class ChromeCastDialogFactory : MediaRouteDialogFactory() {
    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment =
        CastControllerDialogFragment()
}
