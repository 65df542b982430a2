package app.wam.row

import app.shared.BaseSpec

/**
 * An item a content row can show.
 */
interface RowItem : BaseSpec
