/*
 * CheckButton variant whose icon shows the plain alert drawable normally and the selected alert
 * drawable when checked, cross-fading between them.
 */
package app.ui.listeners

import android.content.Context
import com.orange.es.orangetv.R

class AlertCheckButton @JvmOverloads constructor(context: Context) : CheckButton(context, null) {

    private val defaultDrawableId = R.drawable.ic_alert
    private val checkedDrawableId = R.drawable.ic_alert_selected

    override fun getCheckedDrawable(): Int {
        return checkedDrawableId
    }

    override fun getDefaultDrawable(): Int {
        return defaultDrawableId
    }
}
