package designsystem

import androidx.compose.material3.Typography

/**
 * The type scale of the app theme.
 */
object ThemeTypography {
    val typography = Typography()
}
