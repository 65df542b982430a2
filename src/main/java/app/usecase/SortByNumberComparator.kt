/*
 * Orders seasons by ascending season number, which is the order EpisodeLoader builds them in.
 */
package app.usecase

import app.wam.video.WamSeason

class SortByNumberComparator : Comparator<WamSeason> {
    override fun compare(s1: WamSeason, s2: WamSeason): Int {
        return compareValues(s1.seasonNumber, s2.seasonNumber)
    }
}
