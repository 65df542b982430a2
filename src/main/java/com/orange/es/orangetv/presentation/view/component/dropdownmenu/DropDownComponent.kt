/*
 * A bottom-sheet drop-down menu view. show fills a vertical RecyclerView with the given actions
 * through a new DropDownAdapter and attaches the sheet behavior and a dismiss listener.
 * updateAction later changes one row's value in place. expand and hide act on the behavior stored
 * by show, so they do nothing until show has run once.
 */
package com.orange.es.orangetv.presentation.view.component.dropdownmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ca.DropDownMenuBinding
import ha.ActionListener
import ma.ActionContent
import ma.DropDownAction
import pa.DismissClickListener
import we.DropDownAdapter

class DropDownComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    private var bottomSheet: BottomSheetBehavior<ConstraintLayout>? = null

    private val binding: DropDownMenuBinding

    private var adapter: DropDownAdapter? = null

    init {
        LayoutInflater.from(context).also {
            binding = DropDownMenuBinding.inflate(it, this, true)
        }
    }

    fun expand() {
        bottomSheet?.j(3)
    }

    fun hide() {
        bottomSheet?.j(5)
    }

    fun show(actions: List<DropDownAction>, actionListener: ActionListener) {
        binding.root.visibility = View.VISIBLE
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetLayout is a
        // direct child of a CoordinatorLayout and carries a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        @Suppress("UNCHECKED_CAST")
        bottomSheet = behavior as? BottomSheetBehavior<ConstraintLayout>
        // Each call replaces the previous adapter, so updateAction reaches only the most recent
        // action list.
        val adapter = DropDownAdapter(actions, actionListener).also {
            this.adapter = it
        }
        binding.actionList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.dismissView.setOnClickListener(DismissClickListener(this, 0))
        bottomSheet?.i(DEFAULT_STATE)
        bottomSheet?.h(true)
        hide()
    }

    fun updateAction(action: DropDownAction) {
        adapter?.run {
            val currentActions = actions
            // The lookup uses DropDownAction equality, so the first equal entry is changed. An
            // action that is not in the list changes nothing and triggers no rebind.
            val actionIndex = currentActions.indexOf(action)
            if (actionIndex >= 0) {
                val actionToUpdate = action.content
                val currentContent = currentActions[actionIndex].content
                // The value is copied only when both contents share a subtype, for example a
                // stored Toggle going from false to true. A mismatch or any other subtype copies
                // nothing, but the row is still rebound.
                when (actionToUpdate) {
                    is ActionContent.Checkable -> (currentContent as? ActionContent.Checkable)?.value = actionToUpdate.value
                    is ActionContent.Toggle -> (currentContent as? ActionContent.Toggle)?.value = actionToUpdate.value
                    is ActionContent.Radio -> (currentContent as? ActionContent.Radio)?.value = actionToUpdate.value
                }
                notifyItemChanged(actionIndex)
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
