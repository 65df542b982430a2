package app.navigation3

import android.widget.ImageView
import android.widget.TextView
import app.navigation.loadImage

/**
 * Sets the text only when it differs from the shown one, so rebinding a recycled row with the same
 * item does not lay the view out again.
 */
fun TextView.setTextIfChanged(value: CharSequence?) {
    if (text?.toString() != value?.toString()) text = value
}

/**
 * Loads a row image; the loader shows its placeholder until the image arrives, whether or not the
 * row asks for progress.
 */
fun ImageView.loadImage(url: String?, withProgressBar: Boolean) = loadImage(url)
