/*
 * Declares a view model type that adds nothing to BaseViewModel.
 */
package toolbar.actions

import app.ui.base.BaseViewModel

class ToolbarActionBase : BaseViewModel()
