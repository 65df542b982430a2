/*
 * Click handler for links whose title holds no URL: it tracks "CambiarTarifaApp" through the
 * dialog, then opens the destination from the dialog's activity.
 */
package app.eligibility2

import android.view.View
import app.link.LinkVo
import app.navigation.ViewUtils

class RateChangeAppListener(
    private val fragment: EligibilityBaseDialog<*>,
    private val link: LinkVo
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.trackClick(view, "CambiarTarifaApp")
        ViewUtils.openLink(fragment.requireActivity(), link.destination.orEmpty())
    }
}
