/*
 * Click handler for links whose title holds a URL or is null: it tracks "CambiarTarifaWeb", then
 * opens the destination from the dialog's activity.
 */
package app.eligibility2

import android.view.View
import app.link.LinkVo
import app.navigation.ViewUtils

class RateChangeWebListener(
    private val fragment: EligibilityBaseDialog<*>,
    private val link: LinkVo
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.trackClick(view, "CambiarTarifaWeb")
        ViewUtils.openLink(fragment.requireActivity(), link.destination.orEmpty())
    }
}
