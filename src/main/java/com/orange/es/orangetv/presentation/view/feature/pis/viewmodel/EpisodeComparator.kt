/*
 * Sorts episodes ascending by episode number, with compareValues putting a null number first.
 */
package com.orange.es.orangetv.presentation.view.feature.pis.viewmodel

import kd.EpisodeVO
import kotlin.comparisons.compareValues

/** Orders episodes by [EpisodeVO.episodeNumber]. */
class EpisodeComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to EpisodeVO, so a non-episode element throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as EpisodeVO).episodeNumber, (o2 as EpisodeVO).episodeNumber)
}
