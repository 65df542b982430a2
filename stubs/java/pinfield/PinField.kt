// Stand-in for the PIN field view library the PIN screen draws on (no registry serves it): an edit
// text of numberOfFields single-character cells that reports the PIN once every cell is filled.
// Subclasses draw the cells themselves from the geometry and paints kept here.
package pinfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

enum class HighlightMode { NO_FIELDS, CURRENT_FIELD, COMPLETED_FIELDS, ALL_FIELDS }

open class PinField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface TextCompleteListener {
        fun onTextComplete(enteredText: String)
    }

    private val density = resources.displayMetrics.density

    var numberOfFields = 4
    val defaultDistanceInBetween = 16 * density
    var distanceInBetween = -1f
    var singleFieldWidth = 0
    var lineThickness = 1 * density
    var highLightThickness = 2 * density
    var highlightMode = HighlightMode.CURRENT_FIELD
    var showCursor = true
    @JvmField
    var cursorVisible = false
    var lastBlinkTime = 0L
    val blinkDelay = 500L

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 24 * density }
    val hintPaint = Paint(textPaint).apply { color = Color.GRAY }
    val fieldBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; style = Paint.Style.STROKE; strokeWidth = lineThickness }
    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 121, 0); style = Paint.Style.STROKE; strokeWidth = highLightThickness }

    private var onTextCompleteListener: TextCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        setBackgroundColor(Color.TRANSPARENT)
        isCursorVisible = false
    }

    fun setOnTextCompleteListener(listener: TextCompleteListener?) {
        onTextCompleteListener = listener
    }

    /** The character shown in field [index], or null while that field is empty. */
    fun getCharacter(index: Int): Char? = text?.getOrNull(index)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cell = (56 * density).toInt()
        val width = resolveSize(cell * numberOfFields, widthMeasureSpec)
        singleFieldWidth = width / numberOfFields
        setMeasuredDimension(width, resolveSize(singleFieldWidth, heightMeasureSpec))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == numberOfFields) onTextCompleteListener?.onTextComplete(text.toString())
        invalidate()
    }
}

/** Draws the highlight frame of one field of [field] on [canvas]. */
class HighlightCallback(
    private val field: PinField,
    private val canvas: Canvas,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
) : () -> Unit {
    override fun invoke() = canvas.drawRect(left, top, right, bottom, field.highlightPaint)
}
