/*
 * Loads and shows the rows of the account screen. onAttach stores the host context as the action
 * handler and onPrepare reads the ENTRY_POINT argument; initUi then asks the home loader for rows
 * using that entry point. Both the loader callback and the view model's liveData end in setupRows,
 * which binds the sections to the navigation component along with the stored handler. setupViews
 * builds the binding by hand before any rows can be bound.
 */
package app.mycontent.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.browse.HomeContentLoader
import app.analytics.wam2.WamHomeScene
import app.databinding.NavigationBinding
import app.home.viewmodel.AccountViewModel
import app.mapping3.toPageSection
import app.model.ToolbarSettings
import app.navigation.ActionHandler
import app.result2.Result2
import app.ui.base.BaseViewBindingFragment
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

class MyAccountFragment : BaseViewBindingFragment<AccountViewModel, NavigationBinding>(
    R.layout.fragment_my_account,
    AccountViewModel::class
) {

    /**
     * Set from the ENTRY_POINT argument in onPrepare; null here becomes an empty deeplink in
     * initUi.
     */
    var entryPoint: String? = null

    /**
     * Host component reference.
     */
    var hostListener: ActionHandler? = null

    // region Base fragment abstract methods

    override fun onResumeInit() {
        sharedViewModel.setToolbarInfo(ToolbarSettings(title = viewModel.myAccountLabel))
    }

    override fun initUi() {
        super.initUi()

        val entryPoint = this.entryPoint ?: ""

        viewModel.apply {
            loggedInSource.postValue(true)
            // Asks for 8 rows; the result goes through the same setupRows path as later liveData
            // updates.
            getHome.execute(
                viewModelScope,
                HomeContentLoader.RowParams(
                    rowsToRequest = 8,
                    deeplink = entryPoint,
                    externalId = WasABI.dcsInstance.modelExternalId
                )
            ) {
                setupRows(it, true)
            }
        }
    }

    override fun setupViews(view: View) {
        val navigationRowsComponent: NavigationComponent? =
            ViewBindings.findChildViewById(view, R.id.my_account_navigation_rows)
        // Fails at once with the resource name; without this component no rows could ever be
        // bound.
        if (navigationRowsComponent == null) {
            val missingId = view.resources.getResourceName(R.id.my_account_navigation_rows)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        binding = NavigationBinding(
            view as ConstraintLayout,
            navigationRowsComponent
        )
    }

    /**
     * Shows the rows of a loaded scene; a failed load leaves the rows as they are.
     */
    fun setupRows(result: Any?) {
        (result as? Result2<*>)?.let { setupRows(it, false) }
    }

    fun setupRows(result: Result2<*>, isInitialLoad: Boolean) {
        // Any result other than a Success holding a WamHomeScene returns here and keeps the
        // current rows; sections whose toPageSection gives null are dropped.
        val scene = (result as? Result2.Success<*>)?.value as? WamHomeScene ?: return
        binding?.navigation?.bindRows(
            scene.rows.value.mapNotNull { it.toPageSection(null) },
            hostListener,
            lifecycle = viewLifecycleOwner.lifecycle
        )
    }

    // endregion

    // region Lifecycle Overrides

    /**
     * Linking with the parent component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an ActionHandler leaves this null, and rows are then bound with no
        // handler.
        hostListener = context as? ActionHandler
    }

    /**
     * Retrieving navigation argument.
     */
    override fun onPrepare() {
        arguments?.notNull { bundle ->
            entryPoint = bundle.getString("ENTRY_POINT")
        }
    }

    /**
     * Observes view model's data sources.
     */
    override fun observeData() {
        super.observeData()
        // The Any? overload of setupRows is picked here, so values that are not Result2 are
        // ignored.
        viewModel.liveData.observe(viewLifecycleOwner, Observer(::setupRows))
    }

    // endregion

    companion object
}
