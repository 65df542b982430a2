/*
 * Small static helpers: a locale-aware lowercase comparison and three steps that draw on a Compose
 * vector PathBuilder. initializePath creates the builder and draws its first segments,
 * addLeftShape and addRightShape append to that same builder, and only addRightShape returns the
 * collected nodes.
 */
package app.graphics

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.util.Locale

class PathUtils {
    companion object {
        /**
         * Lowercases message with the given locale and compares the result to worddesc, so a null
         * worddesc never matches.
         */
        fun lowercaseEquals(message: String, locale: Locale, log: String, worddesc: String?): Boolean {
            val lower = message.lowercase(locale)
            return worddesc == lower
        }

        fun initializePath(
            startX: Float,
            startY: Float,
            leftX: Float,
            topY: Float,
            rightX: Float
        ): PathBuilder {
            val path = PathBuilder()
            path.moveTo(startX, startY)
            path.verticalLineTo(leftX)
            path.horizontalLineTo(topY)
            path.verticalLineToRelative(rightX)
            return path
        }

        fun addRightShape(
            path: PathBuilder,
            rightX: Float,
            bottomY: Float,
            topY: Float
        ): List<PathNode> {
            path.lineTo(rightX, bottomY)
            path.verticalLineTo(topY)
            path.close()
            return path.nodes
        }

        /**
         * Closes the current subpath after a vertical line to leftX, then starts a new subpath at
         * (bottomY, topY) and leaves it open after a horizontal line to rightX.
         */
        fun addLeftShape(
            path: PathBuilder,
            leftX: Float,
            bottomY: Float,
            topY: Float,
            rightX: Float
        ) {
            path.verticalLineTo(leftX)
            path.close()
            path.moveTo(bottomY, topY)
            path.horizontalLineTo(rightX)
        }
    }
}
