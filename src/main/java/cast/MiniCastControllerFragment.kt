/*
 * Gives the cast mini controller fragment an app layout as its view. Once the view exists, it
 * posts a ContentRowScreen built from that view onto the view's message queue.
 */
package cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import com.orange.es.orangetv.R

@StabilityInferred(parameters = 1)
class MiniCastControllerFragment : MiniControllerFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.component_mini_cast_controller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(ContentRowScreen(view))
    }
}
