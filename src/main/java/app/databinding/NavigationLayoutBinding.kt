package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent

/**
 * Plain view binding of fragment_filters with no data binding; FiltersFragment.setupViews looks the
 * views up and hands them in, the optional ones as null when absent.
 */
class NavigationLayoutBinding(
    val view: View,
    val primaryButton: Button?,
    val secondaryButton: Button?,
    val emptyIcon: ImageView,
    val emptyText: TextView,
    val actionButton: Button,
    val cancelButton: Button,
    val subtitleView: TextView,
    val navigationComponent: NavigationComponent,
    val messageActivated: ConstraintLayout?,
    val messageActiveRecommendations: ConstraintLayout?,
    val emptyMessage: TextView?,
    val scrollItems: NestedScrollView?,
    val footerText: TextView?,
    val footerSubtitle: TextView?,
) : ViewBinding {

    /** The grid's error state, drawn with the empty-state icon and text under the list. */
    val errorScreen = ErrorScreen()

    override fun getRoot(): View = view

    inner class ErrorScreen {
        fun showError() {
            emptyIcon.isVisible = true
            emptyText.isVisible = true
        }

        fun hideError() {
            emptyIcon.isVisible = false
            emptyText.isVisible = false
        }

        /** While a retry loads only the icon stays; the message comes back with hideLoading. */
        fun showErrorLoading() {
            emptyText.isVisible = false
        }

        fun hideLoading() {
            emptyText.isVisible = emptyIcon.isVisible
        }
    }
}
