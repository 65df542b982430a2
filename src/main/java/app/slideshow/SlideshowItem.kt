package app.slideshow

import app.shared.BaseSpec

/**
 * An item a slideshow row can show.
 */
interface SlideshowItem : BaseSpec
