/*
 * Shows a three-zone eligibility dialog made only of text and images. create stores the arguments,
 * inflateBinding supplies the binding, and renderStyle fills it from a Style3ZonesNoButtonsVO.
 * renderStyle sets a listener only on the close button.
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

/** Eligibility notice in three zones (top, left, right) without action buttons. */
class Style3ZonesNoButtonsFragment : EligibilityBaseDialog<EligibilityBaseBinding>(PlayerViewModel::class) {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EligibilityBaseBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_three_zones_two_buttons, container, false)

    override fun renderStyle(eligibility: EligibilityVO) {
        // A different VO subtype gives a null style, so every setter below gets null.
        val style = (eligibility as? EligibilityVO.Style3ZonesNoButtonsVO)
        binding?.apply {
            // Dismisses directly instead of going through a close listener class as the button
            // variants do.
            eligibilityOttCloseButton.setOnClickListener { dismiss() }
            eligibilityRoot.setVisible(true)
            // Portrait picks the vertical background; any other orientation picks the horizontal
            // one.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(style?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(style?.backgroundHorizontal)
            }
            eligibilityOttLogo.loadImage(style?.logo)
            // text1 and text2 fill the title and first text views, which the button variants fill
            // from title and description.
            eligibilityTitle.setOptionalText(style?.text1)
            eligibilityText1.setOptionalText(style?.text2)
            eligibilityTitle2.setOptionalText(style?.textLeft1)
            eligibilityText2.setOptionalText(style?.textLeft2)
            eligibilityTitle3.setOptionalText(style?.textRight1)
            eligibilityText3.setOptionalText(style?.textRight2)
        }
    }

    companion object Factory {
        fun create(status: EligibilityStatus?, style: EligibilityVO, currentPage: String, title: String): Style3ZonesNoButtonsFragment {
            return Style3ZonesNoButtonsFragment().apply {
                // bundleOf throws IllegalArgumentException if the style's type cannot go into a
                // Bundle.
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
