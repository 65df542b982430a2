package app.rows

import app.shared.BaseSpec

/**
 * An item of a small horizontal row: a name and an image with its action.
 */
interface NamedImageItem : BaseSpec
