@file:JvmName("CompassSearchKt")

package com.orange.es.wasabi.compass.service

/**
 * Compass SearchLivePrograms command
 */
internal const val SEARCH_LIVE_PROGRAMS = "SearchLivePrograms"

/**
 * Compass SearchVideos command
 */
internal const val SEARCH_VIDEOS = "SearchVideos"

/**
 * Compass SearchCast command
 */
internal const val SEARCH_CAST = "SearchCast"

/**
 * Compass SearchSuggest command
 */
internal const val SEARCH_SUGGEST = "SearchSuggest"

/**
 * Compass Download command
 */
internal const val DOWNLOAD = "download"

/**
 * Commmand to get the list of explored content
 */
internal const val GET_EXPLORED_CONTENT_LIST = "GetExploredContentList"
