package app.navigation

import app.model.ToolbarSettings
import app.vo.ErrorVO

/**
 * Host that shows errors and the toolbar a screen asks for.
 */
interface ErrorListener {
    fun showError(error: ErrorVO)

    fun showToolbar(toolbar: ToolbarSettings) {}
}
