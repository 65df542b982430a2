/*
 * Shows a three-zone eligibility dialog built from an EligibilityVO. create packs the style, page,
 * title and status into the fragment arguments, inflateBinding supplies the view binding, and
 * renderStyle fills that binding from the style. While the binding is null, renderStyle does
 * nothing.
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

/** Eligibility offer in three zones (top, left, right) with one action button. */
class Style3Zones1ButtonFragment : EligibilityBaseDialog<EligibilityBaseBinding>(PlayerViewModel::class) {

    /**
     * Inflates the layout shared by the three-zone fragments without attaching it to the
     * container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EligibilityBaseBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_three_zones_two_buttons, container, false)

    override fun renderStyle(eligibility: EligibilityVO) {
        // Any other VO subtype casts to null, so every read below is null. Images then load with
        // null, texts get null, and no button is made visible here.
        val style = (eligibility as? EligibilityVO.Style3Zones1ButtonVO)
        binding?.apply {
            eligibilityOttCloseButton.setOnClickListener(CloseAlertClickListener(this@Style3Zones1ButtonFragment))
            eligibilityRoot.setVisible(true)
            // Portrait takes the vertical background; landscape and an undefined orientation take
            // the horizontal one.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(style?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(style?.backgroundHorizontal)
            }
            eligibilityOttLogo.loadImage(style?.logo)
            eligibilityTitle.setOptionalText(style?.title)
            eligibilityText1.setOptionalText(style?.description)
            eligibilityTitle2.setOptionalText(style?.titleLeft)
            eligibilityText2.setOptionalText(style?.descriptionLeft)
            eligibilityTitle3.setOptionalText(style?.titleRight)
            eligibilityText3.setOptionalText(style?.descriptionRight)
            // Only the first action is used; with no actions, the primary button keeps the
            // visibility the layout gives it.
            style?.actions?.firstOrNull()?.let { action ->
                eligibilityPrimaryButton.apply {
                    setVisible(true)
                    text = action.title
                    setOnClickListener(EligibilityClickListener(this@Style3Zones1ButtonFragment, action))
                }
            }
        }
    }

    companion object Factory {
        fun create(status: EligibilityStatus?, style: EligibilityVO, currentPage: String, title: String): Style3Zones1ButtonFragment {
            return Style3Zones1ButtonFragment().apply {
                // bundleOf throws IllegalArgumentException if the style's type cannot go into a
                // Bundle; a null status is stored as null.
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
