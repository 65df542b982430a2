/*
 * Runs one of two dialog actions, fixed by which public constructor built it: the FiltersFragment
 * form hides the dialog and tracks a click with the cancel wording, while the LoginQrDialog form
 * opens this app's details page in system settings and then dismisses the dialog.
 */
package app.home2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.snap.CustomDialog
import com.orange.es.wasabi.WasABI
import loginqr.LoginQrDialog

class DialogAction private constructor(
  private val mode: Int,
  private val dialog: CustomDialog,
  private val fragment: Fragment
) : () -> Unit {

  constructor(dialog: CustomDialog, fragment: FiltersFragment) : this(0, dialog, fragment)

  constructor(fragment: LoginQrDialog, dialog: CustomDialog) : this(1, dialog, fragment)

  override fun invoke() {
    when (mode) {
      0 -> {
        dialog.hide()
        val cancel = "common.cancel"
        (fragment as FiltersFragment).trackClick(WasABI.getWordingString(cancel))
      }
      else -> {
        // Opens the system settings screen of this app
        val intent = Intent(
          "android.settings.APPLICATION_DETAILS_SETTINGS",
          Uri.fromParts("package", fragment.requireContext().packageName, null)
        )
        // Lets the settings activity start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
        dialog.dismiss()
      }
    }
  }
}
