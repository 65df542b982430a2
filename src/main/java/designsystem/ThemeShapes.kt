package designsystem

import androidx.compose.material3.Shapes

/**
 * The shapes of the app theme.
 */
object ThemeShapes {
    val shapes = Shapes()
}
