/*
 * Shows an eligibility prompt filled from an EligibilityVO: a background, a logo, a title, texts
 * and one action button. inflateBinding builds the tree from fragment_one_zone_one_button and
 * checks each required child, throwing if one is absent. renderStyle then reads the
 * Style1Zone1ButtonVO fields, picks the background for the current orientation, and wires the
 * close button and the first action. newInstance stores style, page, title and status in the
 * arguments under plain string keys, which any reader of those arguments must use verbatim.
 */
package app.eligibility2

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.EligibilityBinding
import app.navigation.loadImage
import app.navigation.setVisible as updateIsGoneState
import app.navigation.setTextOrHide as updateText
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import viewmodel.callbacks.PlayerViewModel

/**
 * Because the class is typed with the generic ViewBinding, renderStyle must cast back to
 * EligibilityBinding before touching views. PlayerViewModel::class is passed to the base dialog.
 */
class EligibilityFragment : EligibilityBaseDialog<ViewBinding>(PlayerViewModel::class) {
    override fun renderStyle(eligibility: EligibilityVO) {
        // Any other EligibilityVO subtype yields null here, and there is no early return. In that
        // case every value read below is null, and those nulls are passed straight to loadImage
        // and updateText.
        val styleVO = eligibility as? EligibilityVO.Style1Zone1ButtonVO

        // The cast is to a nullable type. A null binding skips the block through ?.apply, but a
        // non-null binding of any other type throws ClassCastException.
        binding.let { it as EligibilityBinding? }?.apply {
            // Inside apply, this is the binding, so the fragment itself has to be named with
            // this@EligibilityFragment.
            eligibilityOttCloseButton.setOnClickListener(CloseDialogClickListener(this@EligibilityFragment))

            // updateIsGoneState and updateText are the imported setVisible and setTextOrHide under
            // other names. The root is passed true here.
            eligibilityRoot.updateIsGoneState(true)

            // Orientation is read at render time, so after a rotation the other background appears
            // only if renderStyle runs again. Landscape and any orientation that is not portrait,
            // such as undefined, both take backgroundHorizontal.
            val configuration = resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                eligibilityBackground.loadImage(styleVO?.backgroundVertical)
            } else {
                eligibilityBackground.loadImage(styleVO?.backgroundHorizontal)
            }

            eligibilityOttLogo.loadImage(styleVO?.logo)
            eligibilityTitle.updateText(styleVO?.title)
            eligibilityText1.updateText(styleVO?.description)
            eligibilityText3.updateText(styleVO?.centerText)
            eligibilityText4.updateText(styleVO?.footer)

            // Only the first action is used. With a null or empty list the primary button is left
            // untouched, so its visibility, text and listener stay as the layout defines them.
            styleVO?.actions?.firstOrNull()?.let {
                eligibilityPrimaryButton.apply {
                    updateIsGoneState(true)
                    text = it.title
                    // Inside this apply, this is the button itself, so the listener later reads
                    // the label that was just set.
                    setOnClickListener(EligibilityButtonListener(this@EligibilityFragment, this, it))
                }
            }
        }
    }

    /**
     * Binds the layout by hand. eligibility_progress and eligibility_text2 must exist but are only
     * checked, never kept, so the binding exposes neither.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_one_zone_one_button, container, false)
        // missingId tracks the id under test in the same way as in BrariLor. If the logo is found
        // but the primary button is absent, the message names eligibility_primary_button.
        var missingId = R.id.eligibility_background
        val eligibilityBackground = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (eligibilityBackground != null) {
            missingId = R.id.eligibility_ott_close_button
            val eligibilityOttCloseButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
            if (eligibilityOttCloseButton != null) {
                missingId = R.id.eligibility_ott_logo
                val eligibilityOttLogo = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (eligibilityOttLogo != null) {
                    missingId = R.id.eligibility_primary_button
                    val eligibilityPrimaryButton = ViewBindings.findChildViewById<Button>(view, missingId)
                    if (eligibilityPrimaryButton != null) {
                        missingId = R.id.eligibility_progress
                        if (ViewBindings.findChildViewById<LottieAnimationView>(view, missingId) != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException. It is passed twice below, as the binding's root
                            // and as its eligibilityRoot view, which is why renderStyle can toggle
                            // the whole layout through eligibilityRoot.
                            val eligibilityRoot = view as ConstraintLayout
                            missingId = R.id.eligibility_text1
                            val eligibilityText1 = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (eligibilityText1 != null) {
                                missingId = R.id.eligibility_text2
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    missingId = R.id.eligibility_text3
                                    val eligibilityText3 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (eligibilityText3 != null) {
                                        missingId = R.id.eligibility_text4
                                        val eligibilityText4 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (eligibilityText4 != null) {
                                            missingId = R.id.eligibility_title
                                            val eligibilityTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (eligibilityTitle != null) {
                                                // Reached only after all nine required lookups
                                                // succeed. The arguments are positional and must
                                                // follow EligibilityBinding's constructor order.
                                                return EligibilityBinding(
                                                    eligibilityRoot,
                                                    eligibilityBackground,
                                                    eligibilityOttCloseButton,
                                                    eligibilityOttLogo,
                                                    eligibilityPrimaryButton,
                                                    eligibilityRoot,
                                                    eligibilityText1,
                                                    eligibilityText3,
                                                    eligibilityText4,
                                                    eligibilityTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed null check reaches this point; the message carries the package:type/entry
        // name of the first missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A null status is stored as a null entry under STATUS. bundleOf throws
         * IllegalArgumentException for value types a Bundle cannot hold, so style must be of such
         * a type, for example Parcelable or Serializable.
         */
        fun newInstance(
                status: EligibilityStatus?,
                style: EligibilityVO,
                currentPage: String,
                title: String
        ): EligibilityFragment = EligibilityFragment().apply {
            arguments = bundleOf(
                "STYLE" to style,
                "CURRENT_PAGE" to currentPage,
                "TITLE" to title,
                "STATUS" to status
            )
        }
    }
}
