package pin

import android.view.View

/**
 * The cancel button cancels the dialog, so the host hears of it as it does of back or a tap
 * outside (onCancel).
 */
class CancelClickListener(private val pinFragment: PinFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        pinFragment.dialog?.cancel()
    }
}
