/*
 * Draws a PIN entry field as a row of rounded squares, one per digit, on top of the PinField base,
 * which supplies the text, paints, focus state and highlight mode. The corner radius comes from
 * XML attributes when the view is built. Each draw pass computes one square per field and then
 * paints, in order, the fill, the outline, the typed character or hint character, a blinking
 * cursor, and the highlight. While the view is focused, the cursor keeps scheduling new draws, so
 * the blink goes on without any outside trigger.
 */
package com.orange.es.orangetv.presentation.common.pinview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.util.AttributeSet
import pinfield.HighlightCallback
import pinfield.HighlightMode
import pinfield.PinField
import com.orange.es.orangetv.R

class SquarePinField(context: Context, attrs: AttributeSet) : PinField(context, attrs) {

    /**
     * Five density-independent pixels, converted with the system density, that the cursor's ends
     * are kept away from the square's top and bottom edges.
     */
    private val highlightOffset: Float = (5f * Resources.getSystem().displayMetrics.density)

    private var cornerRadius: Float = 0f

    init {
        // Recycling in the finally block returns the TypedArray even if reading the dimension
        // throws.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SquarePinField, 0, 0)
        try {
            // attribute index 0 holds the corner radius
            setCornerRadius(ta.getDimension(
                    0,
                    cornerRadius))
        } finally {
            ta.recycle()
        }
    }

    /**
     * Invalidating makes a changed radius show on the next draw.
     */
    private fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numberOfFields) {
            // Each field gets a cell singleFieldWidth wide, and half the gap is cut from each
            // side; for example, a width of 100 and a gap of 20 put field 1 from 110 to 190. A gap
            // of -1 means that defaultDistanceInBetween is used instead.
            val left = i * singleFieldWidth + (if (distanceInBetween == -1f)
                defaultDistanceInBetween
            else
                distanceInBetween) / 2
            val right = i * singleFieldWidth + singleFieldWidth -
                    (if (distanceInBetween == -1f)
                        defaultDistanceInBetween
                    else
                        distanceInBetween) / 2
            val yPos = height / 2
            // Top and bottom make the box square, with its side equal to right minus left, centred
            // vertically; with a height of 200 and a width of 80, it spans 60 to 140.
            val top = yPos - (right - left) / 2
            val bottom = height / 2 + (right - left) / 2
            val center = left + (right - left) / 2
            val baseline = top + (bottom - top) / 2 +
                    lineThickness + textPaint.textSize / 4

            // get the character
            val ch = getCharacter(i)

            // draw the rectangle

            canvas?.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fieldBgPaint)

            // The fill is drawn first, so the outline drawn here stays visible on top of it.
            if (highlightMode == HighlightMode.ALL_FIELDS && hasFocus()) {
                canvas?.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, highlightPaint)
            } else {
                canvas?.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fieldPaint)
            }

            // if character is not null then show it
            ch?.let {
                canvas.drawText(
                        it.toString(),
                        center,
                        baseline,
                        textPaint)
            }

            // The hint shows only while no text has been typed and the view is unfocused;
            // hint.getOrNull leaves a field empty when the hint is shorter than the number of
            // fields.
            val showHint = (text!!.isEmpty() || text!!.isBlank()) && !isFocused && hint != null && hint.isNotBlank() && hint.length > 0
            if (showHint) {
                hint.getOrNull(i)?.let {
                    canvas.drawText(
                            it.toString(),
                            center,
                            baseline,
                            hintPaint
                    )
                }
            }

            // draw a blinking cursor at the current input position
            if (hasFocus() && i == text?.length ?: 0 && showCursor) {
                // cx is current x cursor position
                val cx = center
                // cy is the lower end of the cursor
                val cy = bottom -
                        (highlightOffset + highLightThickness)
                // cy2 is the upper end of the cursor
                val cy2 = top + (highlightOffset + highLightThickness)

                // toggle the cursor visibility every 500ms
                if (System.currentTimeMillis() - lastBlinkTime > 500) {
                    // The visibility flips only when more than 500 ms have passed since the last
                    // flip, so extra redraws in between do not speed up the blink.
                    cursorVisible = !cursorVisible
                    lastBlinkTime = System.currentTimeMillis()
                }

                // draw the actual cursor (line) if needed
                if (cursorVisible) {
                    canvas?.drawLine(cx, cy2, cx, cy, highlightPaint)
                }

                // re-set invalidate delay according to the blink delay
                postInvalidateDelayed(blinkDelay)
            }

            val textLength = text?.length
            // CURRENT_FIELD highlights only the field at the text length, which is the next one to
            // fill; COMPLETED_FIELDS highlights every field with an index below that length.
            val highlightCallback = HighlightCallback(this, canvas, left, top, right, bottom)
            if (hasFocus() && highlightMode != HighlightMode.NO_FIELDS) {
                if (highlightMode == HighlightMode.CURRENT_FIELD && i == textLength ?: 0) {
                    highlightCallback.invoke()
                } else if (highlightMode == HighlightMode.COMPLETED_FIELDS && i < textLength ?: 0) {
                    highlightCallback.invoke()
                }
            }

        }

    }
}
