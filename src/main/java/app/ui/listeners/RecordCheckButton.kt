/*
 * CheckButton variant whose icon shows the record-off drawable normally and the rec drawable when
 * checked, built with no XML attributes.
 */
package app.ui.listeners

import android.content.Context
import com.orange.es.orangetv.R

class RecordCheckButton @JvmOverloads constructor(context: Context) : CheckButton(context, null) {

    private val defaultDrawableId = R.drawable.ic_record_off
    private val checkedDrawableId = R.drawable.ic_rec

    override fun getCheckedDrawable(): Int {
        return checkedDrawableId
    }

    override fun getDefaultDrawable(): Int {
        return defaultDrawableId
    }
}
