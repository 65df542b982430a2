/*
 * Lists the element layouts. Each value records whether it is final, and SlideShow, LineUp,
 * Heading, ContinueWatching, WishList and Program are not.
 */
package com.orange.es.wasabi.model

enum class WAMElementTemplate(val isFinal: Boolean) {
    // Services
    SVOD_SERVICE(true), VOD_SERVICE(true),

    SlideShow(false), LineUp(false), Heading(false),

    Members(true), SeriesFolder(true), SeriesSeason(true), __SeriesEpisode__(true), __Cast__(true),
    Banner_apps(true),AppInfo(true),ContinueWatching(false),WishList(false),Program(false);

    companion object {
        /**
         * Returns null both for a null input and for a name that does not match exactly, including
         * its case.
         */
        fun parse(template: String?): WAMElementTemplate? {
            return template?.let {
                try {
                    WAMElementTemplate.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
