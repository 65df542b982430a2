package app.playback2

import com.orange.es.orangetv.R

/**
 * The rank number drawable of a ranked row item: ranks 1 to 20 have one, any other rank none.
 */
object IconResolver {

    fun resolve(rank: Int): Int? = when (rank) {
        1 -> R.drawable.ic_rank1
        2 -> R.drawable.ic_rank2
        3 -> R.drawable.ic_rank3
        4 -> R.drawable.ic_rank4
        5 -> R.drawable.ic_rank5
        6 -> R.drawable.ic_rank6
        7 -> R.drawable.ic_rank7
        8 -> R.drawable.ic_rank8
        9 -> R.drawable.ic_rank9
        10 -> R.drawable.ic_rank10
        11 -> R.drawable.ic_rank11
        12 -> R.drawable.ic_rank12
        13 -> R.drawable.ic_rank13
        14 -> R.drawable.ic_rank14
        15 -> R.drawable.ic_rank15
        16 -> R.drawable.ic_rank16
        17 -> R.drawable.ic_rank17
        18 -> R.drawable.ic_rank18
        19 -> R.drawable.ic_rank19
        20 -> R.drawable.ic_rank20
        else -> null
    }
}
