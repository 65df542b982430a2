package app.wam.row

import app.shared.BaseSpec

/**
 * An item a vertical row can show.
 */
interface WamRowItem : BaseSpec
