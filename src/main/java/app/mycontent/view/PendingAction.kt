/*
 * A deferred callback whose kind selects one of two actions on the given fragment. Kind 0 deletes
 * a record through MyContentFragment's view model. Any other kind starts a refresh through
 * FiltersFragment's view model, switches the navigation layout back to its content, hides a dialog
 * and tracks the click.
 */
package app.mycontent.view

import androidx.lifecycle.viewModelScope
import app.content.model.ContentItem
import app.ui.base.BaseViewBindingFragment
import app.home2.FiltersFragment
import app.databinding.NavigationLayoutBinding
import app.snap.CustomDialog
import app.navigation.setVisible
import com.orange.es.wasabi.WasABI

class PendingAction(
    private val fragment: BaseViewBindingFragment<*, *>,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            // Each kind needs concrete types, or a cast throws. Kind 0 needs a MyContentFragment
            // and a non-null String extra. Other kinds need a FiltersFragment, a
            // NavigationLayoutBinding payload and a CustomDialog extra.
            0 -> {
                (fragment as MyContentFragment).viewModel.onDeleteRecord(payload as ContentItem?, extra as String)
            }
            else -> {
                val filtersFragment = fragment as FiltersFragment
                val viewModel = filtersFragment.viewModel
                viewModel.refreshLogoutNorvaRen.execute(
                    viewModel.viewModelScope,
                    Unit,
                    { viewModel.onNorvaRenRefreshed(it) }
                )
                (payload as NavigationLayoutBinding).run {
                    contentLayout?.setVisible(true)
                    extraLayout?.setVisible(false)
                }
                (extra as CustomDialog).hide()
                filtersFragment.trackClick(WasABI.getWordingString("recommendations.activate"))
            }
        }
    }
}
