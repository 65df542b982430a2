/*
 * Sends the fragment's last completed PIN to the view model for checking; this is an empty string
 * if none was completed.
 */
package pin

import android.view.View
import norvaren.PinCheckViewModel

class PinAcceptClickListener(private val pinFragment: PinFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        (pinFragment.viewModel as PinCheckViewModel).checkPin(pinFragment.enteredPin)
    }
}
