package app.viewmodel

/**
 * The "item" variable of layout/item_epg_minute_mark (TitleTextBinding); the binding reads nothing
 * from it.
 */
class TextViewModel
