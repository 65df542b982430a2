package pin

import android.view.View
import app.async.AsyncRunner
import norvaren.PinCheckViewModel
import norvaren.PinMatchCallback

class PinAcceptClickListener(private val pinFragment: PinFragment) : View.OnClickListener {

    /**
     * Checks whatever pin text was last completed; if the pin field never completed, enteredPin is
     * the empty string.
     */
    override fun onClick(v: View?) {
        (pinFragment.viewModel as PinCheckViewModel).let { pin ->
            AsyncRunner.launchAsyncWithResult(
                pin.coroutineScope,
                null,
                PinMatchCallback(pin, pinFragment.enteredPin),
                3
            )
        }
    }
}
