/*
 * Result codes for an episode-list fetch: success, undefined, and five failures covering
 * parameters, page id, page type and an unknown show.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetVideoTvShowEpisodeListStatusCode {
    STATUS_UNDEFINED,
    STATUS_SUCCESS,
    MISSING_PARAMETER,
    INVALID_PARAMETER,
    INVALID_PAGE_ID,
    INVALID_PAGE_TYPE,
    TV_SHOW_NOT_EXISTS
}
