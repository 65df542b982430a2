/*
 * Supplies the media route controller dialog fragment with a CastControllerDialog in place of the
 * library's default controller dialog.
 */
package cast

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import app.cast2.CastControllerDialog

@StabilityInferred(parameters = 1)
class CastControllerDialogFragment : MediaRouteControllerDialogFragment() {

    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?)
            : MediaRouteControllerDialog {
        // Each call builds a new dialog from the context alone; savedInstanceState is not passed
        // on.
        return CastControllerDialog(context)
    }
}
