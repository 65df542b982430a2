/*
 * Maps a fetched content list into the app's content-list model, one entry per item.
 */
@file:JvmName("WAMGetContentListKt")

package com.orange.es.wasabi.model

import com.orange.es.wasabi.compass.model.CMGetContentList

fun CMGetContentList.map(): WAMGetContentList {
    return WAMGetContentList(
        contents.map {
            // A null id becomes an empty string, and a null rating becomes 0.
            WAMContent(
                it.externalContentId ?: "",
                it.profileRating ?: 0
            )
        }
    )
}
