/*
 * Shows an eligibility dialog with one content zone and no action buttons, built from an
 * EligibilityVO passed to renderStyle. The factory stores the style, page, title and status in the
 * fragment arguments. renderStyle wires the close button, picks the background image by
 * orientation, loads the logo, and fills five text views through fillTemplate, giving each the
 * same clickable link items.
 */
package app.eligibility2

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.channels.setClickableLinks
import app.databinding.FragmentOneZoneNoButtonsBinding
import app.navigation.loadImage
import app.navigation.setTextOrHide as setOptionalText
import app.navigation.setVisible
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import viewmodel.callbacks.PlayerViewModel

class OneZoneNoButtonsFragment : EligibilityBaseDialog<FragmentOneZoneNoButtonsBinding>(PlayerViewModel::class) {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOneZoneNoButtonsBinding.inflate(inflater, container, false)

    override fun renderStyle(eligibility: EligibilityVO) {
        // A VO of any other subtype casts to null, so every field below reads as null and each
        // text falls back to an empty template instead of throwing.
        val style = (eligibility as? EligibilityVO.Style1ZoneNoButtonsVO)
        binding?.apply {
            eligibilityOttCloseButton.setOnClickListener(CloseSheetClickListener(this@OneZoneNoButtonsFragment))
            eligibilityRoot.setVisible(true)
            // Portrait takes the vertical background and every other orientation takes the
            // horizontal one, based on the configuration in effect when renderStyle runs.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(style?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(style?.backgroundHorizontal)
            }
            eligibilityOttLogo.loadImage(style?.logo)

            // Every text gets its template filled in and, when there are any, the same clickable links
            val links = buildLinkItems(
                style?.links
            ).toTypedArray()
            eligibilityTitle.apply {
                setOptionalText(fillTemplate(style?.title ?: "", style?.links))
                // The same links array is spread into every text view, and setClickableLinks is
                // skipped entirely when the style has no links.
                if (links.isNotEmpty()) setClickableLinks(*links)
            }
            eligibilityText1.apply {
                setOptionalText(fillTemplate(style?.description ?: "", style?.links))
                if (links.isNotEmpty()) setClickableLinks(*links)
            }
            eligibilityText2.apply {
                setOptionalText(fillTemplate(style?.selectionTitle ?: "", style?.links))
                if (links.isNotEmpty()) setClickableLinks(*links)
            }
            eligibilityText3.apply {
                setOptionalText(fillTemplate(style?.selectionDescription ?: "", style?.links))
                if (links.isNotEmpty()) setClickableLinks(*links)
            }
            eligibilityText4.apply {
                setOptionalText(fillTemplate(style?.footer ?: "", style?.links))
                if (links.isNotEmpty()) setClickableLinks(*links)
            }
        }
    }

    companion object Factory {
        fun create(status: EligibilityStatus?, style: EligibilityVO, currentPage: String, title: String): OneZoneNoButtonsFragment {
            return OneZoneNoButtonsFragment().apply {
                // bundleOf throws IllegalArgumentException if the style or status is of a type a
                // Bundle cannot hold, and the reading side must look these values up under the
                // same keys.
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
