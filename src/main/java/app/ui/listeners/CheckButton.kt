/*
 * Abstract toggle button whose icon cross-fades over 200 ms between a default drawable and a
 * checked drawable named by subclasses. The layout is inflated into this view, the state list is
 * rebuilt on every attach, and callers drive state, label, icon and clicks through the setters.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding.ActionButtonBinding

abstract class CheckButton : LinearLayout {

    abstract fun getDefaultDrawable(): Int
    abstract fun getCheckedDrawable(): Int

    @JvmField
    val binding = ActionButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val drawable = StateListDrawable().apply {
            setExitFadeDuration(200)
            setEnterFadeDuration(200)
            // Checked comes first because a StateListDrawable uses the first matching entry and
            // the empty set matches every state; reversed, the default would always show.
            addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(getCheckedDrawable(), null))
            addState(intArrayOf(), resources.getDrawable(getDefaultDrawable(), null))
        }
        binding.buttonIcon.buttonDrawable = drawable
    }

    fun setButtonClickListener(onClickListener: ((Boolean) -> Unit)) {
        binding.root.setOnClickListener(CheckableClickListener(onClickListener, this))
    }

    fun setCheckState(check: Boolean) {
        binding.buttonIcon.isChecked = check
    }

    /**
     * This overloads View.setContentDescription(CharSequence), so a String lands on the icon
     * rather than on this layout.
     */
    fun setContentDescription(description: String) {
        binding.buttonIcon.contentDescription = description
    }

    fun setIcon(resource: Int) {
        binding.buttonIcon.buttonDrawable = resources.getDrawable(resource, null)
    }

    fun setText(text: String) {
        with(binding.buttonText) {
            visibility = View.VISIBLE
            this.text = text
        }
    }
}
