package app.compose.utils

import androidx.compose.ui.unit.Dp

/**
 * An edge of a composable that fadeEdges can fade.
 */
enum class EdgeSide {
    Top,
    Bottom,
    Start,
    End,
}

/**
 * How far a fade reaches in from its edge: a fixed length, or a fraction of the size along it.
 */
sealed class EdgeLength {
    data class EdgeLengthDp(val dp: Dp) : EdgeLength()
    data class EdgeLengthFraction(val fraction: Float) : EdgeLength()
}
