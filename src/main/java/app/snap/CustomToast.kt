/*
 * A Toast that shows the custom_toast layout as its view and carries a main-looper handler and a
 * visible flag for callers.
 */
package app.snap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.orange.es.orangetv.R

class CustomToast(context: Context) : Toast(context) {

    val handler = Handler(Looper.getMainLooper())

    val layout: View

    init {
        layout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        view = layout
    }

    /**
     * Callers set this flag; cancel clears it after the base cancel.
     */
    var visible = false

    override fun cancel() {
        super.cancel()
        visible = false
    }
}
