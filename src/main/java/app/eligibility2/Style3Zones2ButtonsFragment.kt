/*
 * Shows a three-zone eligibility dialog with up to two buttons. create stores the style, page,
 * title and status as arguments, inflateBinding supplies the binding, and renderStyle fills it
 * from a Style3Zones2ButtonsVO. Each button listener gets the fragment, the button and its action.
 * handleLabel passes label.toString() to trackClick, so a null label is tracked as the text
 * "null".
 */
package app.eligibility2

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.databinding.EligibilityBaseBinding
import app.navigation.loadImage
import app.navigation.setTextOrHide as setOptionalText
import app.navigation.setVisible
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import viewmodel.callbacks.PlayerViewModel

/** Eligibility upsell in three zones (top, left, right) with two action buttons. */
class Style3Zones2ButtonsFragment : EligibilityBaseDialog<EligibilityBaseBinding>(PlayerViewModel::class) {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EligibilityBaseBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_three_zones_two_buttons, container, false)

    override fun renderStyle(eligibility: EligibilityVO) {
        // Any other VO subtype casts to null, so every setter below gets null and both buttons
        // keep the visibility the layout gives them.
        val style = (eligibility as? EligibilityVO.Style3Zones2ButtonsVO)
        binding?.apply {
            // Closing goes through CloseOverlayClickListener, where the one-button dialog uses
            // CloseAlertClickListener.
            eligibilityOttCloseButton.setOnClickListener(CloseOverlayClickListener(this@Style3Zones2ButtonsFragment))
            eligibilityRoot.setVisible(true)
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(style?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(style?.backgroundHorizontal)
            }
            eligibilityOttLogo.loadImage(style?.logo)
            eligibilityTitle.setOptionalText(style?.title)
            eligibilityText1.setOptionalText(style?.description)
            // The side zones read textLeft1, textLeft2, textRight1 and textRight2 here, not the
            // titleLeft and descriptionLeft fields of the one-button VO.
            eligibilityTitle2.setOptionalText(style?.textLeft1)
            eligibilityText2.setOptionalText(style?.textLeft2)
            eligibilityTitle3.setOptionalText(style?.textRight1)
            eligibilityText3.setOptionalText(style?.textRight2)
            // As in the one-zone layout, the primary button takes the second action and the
            // secondary one the first.
            style?.actions?.getOrNull(1)?.let { action ->
                eligibilityPrimaryButton.apply {
                    setVisible(true)
                    text = action.title
                    // Unlike EligibilityClickListener in the one-button dialog, this listener also
                    // receives the button view itself.
                    setOnClickListener(TrimmedInputClickListener(this@Style3Zones2ButtonsFragment, this, action))
                }
            }
            // With actions [A, B], A lands here on the secondary button and B on the primary; with
            // only [A], this button is the only one shown.
            style?.actions?.firstOrNull()?.let { action ->
                eligibilitySecondaryButton.apply {
                    setVisible(true)
                    text = action.title
                    setOnClickListener(TrimmedTextClickListener(this@Style3Zones2ButtonsFragment, this, action))
                }
            }
        }
    }

    /** The listeners' whitespace-free button label, tracked like the other NAS clicks. */
    fun handleLabel(label: String?) = trackClick(label.toString())

    companion object Factory {
        fun create(status: EligibilityStatus?, style: EligibilityVO, currentPage: String, title: String): Style3Zones2ButtonsFragment {
            return Style3Zones2ButtonsFragment().apply {
                // Uses the same four argument keys as the other three-zone fragments.
                arguments = bundleOf(
                    "STYLE" to style,
                    "CURRENT_PAGE" to currentPage,
                    "TITLE" to title,
                    "STATUS" to status
                )
            }
        }
    }
}
