/*
 * The same price layout as the purchase button but for renting: a localized rent label in the
 * footer, the price in the subtitle and an optional old price in the title, all joined by
 * getRentText.
 */
package com.orange.es.orangetv.presentation.view.component.actions.rentbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.DetailHeaderBinding
import com.orange.es.wasabi.WasABI

class RentButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: DetailHeaderBinding =
        DetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.footerView.text = WasABI.getWordingString("details.rent")
    }

    fun getRentText(): String {
        return "${binding.footerView.text} ${binding.subtitleView.text} ${binding.titleView.text}"
    }

    /**
     * Shows the value with no currency sign, e.g. 5f becomes "5.0", while setPrice appends "€",
     * e.g. 2.5f becomes "2.5€".
     */
    fun setOldPrice(oldPrice: Float) {
        binding.titleView.apply {
            isVisible = true
            text = oldPrice.toString()
        }
    }

    fun setPrice(price: Float) {
        binding.subtitleView.text = "${price}€"
    }
}
