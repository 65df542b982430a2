/*
 * Underlines a TextView's text by OR-ing the underline bit into its paint flags, so every flag
 * already set stays set.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import android.graphics.Paint
import android.widget.TextView

object UnderlineTextViewAction: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
