/*
 * A buying price button with three labels. The footer holds a localized buy label, looked up once
 * at construction. The subtitle holds the current price and the title an optional old price.
 * setButtonAppearance switches between a primary and a secondary background, and getPurchaseText
 * joins the three labels into one string.
 */
package com.orange.es.orangetv.presentation.view.component.actions.purchasebutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.SectionBinding
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI

class PurchaseButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: SectionBinding =
        SectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.footerText.text = WasABI.getWordingString("details.buy")
    }

    /**
     * Joins footer, subtitle and title with single spaces, e.g. price 3.99 and old price 5.0 give
     * the buy label followed by "3.99€ 5.0"; without setOldPrice the last part is whatever the
     * title view already holds.
     */
    fun getPurchaseText(): String {
        return "${binding.footerText.text} ${binding.subtitleText.text} ${binding.titleText.text}"
    }

    /**
     * Both branches set the same white colour on footer, subtitle and divider; only the background
     * drawable differs.
     */
    fun setButtonAppearance(isPrimary: Boolean) {
        if (isPrimary) {
            setBackgroundResource(R.drawable.background_default_btn)
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.custom_white))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.custom_white))
            binding.topDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.custom_white
                )
            )
        } else {
            setBackgroundResource(R.drawable.btn_white_transparent)
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.custom_white))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.custom_white))
            binding.topDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.custom_white
                )
            )
        }
    }

    /**
     * The old price is shown as Float.toString with no currency sign, e.g. 5f becomes "5.0".
     */
    fun setOldPrice(oldPrice: Float) {
        binding.titleText.apply {
            isVisible = true
            text = oldPrice.toString()
        }
    }

    /**
     * Float text plus a euro sign, e.g. 3.99f gives "3.99€" and 4f gives "4.0€".
     */
    fun setPrice(price: Float) {
        binding.subtitleText.text = "${price}€"
    }
}
