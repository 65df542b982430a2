package app.filter

/**
 * The filters chosen on the shared view model; a fresh instance chooses none.
 */
class FilterOptions
