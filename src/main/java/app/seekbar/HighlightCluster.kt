package app.seekbar

import app.slider.data.HighlightMarkVo

/** A group of highlight marks whose track positions are close enough to be drawn and interacted with as one. */
data class HighlightCluster(
    val anchor: HighlightMarkVo,
    val others: ArrayList<HighlightMarkVo>,
    val position: Float,
)
