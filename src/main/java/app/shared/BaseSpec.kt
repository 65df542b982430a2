package app.shared

import app.wam.WamContentAction

/**
 * Implementations expose one action.
 */
interface BaseSpec {
    val action: WamContentAction
}
