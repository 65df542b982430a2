/*
 * A button row built from an inflated image and text layout, with a left image view, a text view
 * and a right icon view, each set through its own setter. The binding is inflated into this layout
 * at construction, so any setter may be called right after the constructor. The setters only ever
 * make image views visible and never hide them again.
 */
package com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.ImageTextPairBinding
import app.navigation.loadImage

@Suppress("MemberVisibilityCanBePrivate")
class ImageTextButton(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    private val binding: ImageTextPairBinding =
        ImageTextPairBinding.inflate(LayoutInflater.from(context), this, true)

    fun getTextImageTextButton() = binding.textView.text.toString()

    /**
     * Takes a drawable resource id, not a Drawable, and applies it to the inflated root rather
     * than to this layout itself.
     */
    fun setBackground(drawable: Int) {
        binding.root.background = context.resources.getDrawable(drawable, null)
    }

    fun setLeftIcon(drawable: Int) {
        binding.imageView.apply {
            isVisible = true
            setImageResource(drawable)
        }
    }

    fun setLeftImage(imageUrl: String?) {
        binding.imageView.apply {
            isVisible = true
            loadImage(imageUrl)
        }
    }

    /**
     * The listener is set on the inflated root view, not on this layout, and each call replaces
     * the previous one.
     */
    fun setOnButtonClickListener(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }

    fun setRightIcon(drawable: Int) {
        binding.iconView.apply {
            isVisible = true
            setImageResource(drawable)
        }
    }

    fun setRightImage(imageUrl: String?) {
        binding.iconView.apply {
            isVisible = true
            loadImage(imageUrl)
        }
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    fun setTextColor(textColor: Int) {
        binding.textView.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
