package app.wam.movie

/**
 * The movie row items' common type: the same tile with genres and subscription as [Movie2].
 */
typealias Movie = Movie2
