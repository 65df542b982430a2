/*
 * Shows an eligibility dialog with one content zone and up to two action buttons, configured from
 * a Style1Zone2ButtonsVO. renderStyle binds the close button to dismiss, chooses the background by
 * orientation, and sets the logo and four texts directly, without templating or links. It then
 * wires the buttons from the actions list. The factory packs the same four arguments as the
 * no-button variant.
 */
package app.eligibility2

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.FragmentOneZoneTwoButtonsBinding
import app.navigation.loadImage
import app.navigation.setTextOrHide as setOptionalText
import app.navigation.setVisible
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import viewmodel.callbacks.PlayerViewModel

class OneZoneTwoButtonsFragment : EligibilityBaseDialog<FragmentOneZoneTwoButtonsBinding>(PlayerViewModel::class) {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOneZoneTwoButtonsBinding.inflate(inflater, container, false)

    override fun renderStyle(eligibility: EligibilityVO) {
        // Any other VO subtype casts to null, which leaves every field null and no button wired.
        val buttons = (eligibility as? EligibilityVO.Style1Zone2ButtonsVO)
        binding?.apply {
            // Closing calls dismiss directly rather than using the CloseSheetClickListener of the
            // no-button variant.
            eligibilityOttCloseButton.setOnClickListener { dismiss() }
            eligibilityRoot.setVisible(true)
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(buttons?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(buttons?.backgroundHorizontal)
            }
            eligibilityOttLogo.loadImage(buttons?.logo)
            eligibilityTitle.setOptionalText(buttons?.title)
            eligibilityText1.setOptionalText(buttons?.description)
            eligibilityText2.setOptionalText(buttons?.selectionTitle)
            eligibilityText3.setOptionalText(buttons?.selectionDescription)
            // The second action drives the primary button and the first drives the secondary. A
            // single-entry list therefore shows only the secondary button, and entries past the
            // second are ignored.
            buttons?.actions?.getOrNull(1)?.let { action ->
                eligibilityPrimaryButton.apply {
                    setVisible(true)
                    text = action.title
                    setOnClickListener(ButtonActionListener(this@OneZoneTwoButtonsFragment, this, action))
                }
            }
            buttons?.actions?.firstOrNull()?.let { action ->
                eligibilitySecondaryButton.apply {
                    setVisible(true)
                    text = action.title
                    // The secondary button gets a TextActionListener while the primary gets a
                    // ButtonActionListener, and each receives this fragment, its own view and its
                    // action.
                    setOnClickListener(TextActionListener(this@OneZoneTwoButtonsFragment, this, action))
                }
            }
        }
    }

    companion object Factory {
        fun create(status: EligibilityStatus?, style: EligibilityVO, currentPage: String, title: String): OneZoneTwoButtonsFragment {
            return OneZoneTwoButtonsFragment().apply {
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
