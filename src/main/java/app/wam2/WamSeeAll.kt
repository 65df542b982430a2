package app.wam2

import api.contract.DevicesContract
import app.callbacks2.ActionCallback
import app.wam.row.WamRowItem
import app.wam.WamContentAction

/**
 * The see-all entry closing a row; its action opens the row's full list.
 */
data class WamSeeAll(
    val title: String? = null,
    override val action: WamContentAction,
) : DevicesContract, ActionCallback, WamRowItem
