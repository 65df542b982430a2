/*
 * Holds the app's fixed colour values as ARGB constants, the top byte being alpha.
 */
package designsystem

import androidx.compose.ui.graphics.Color

/**
 * The app palette: light text on dark surfaces, with the orange brand accent as primary.
 */
object AppColors {
    val primary = Color(0xFFFF7900)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryContainer = Color(0xFF333333)
    val onPrimaryContainer = Color(0xFFFFFFFF)
    val secondary = Color(0xFF595959)
    val onSecondary = Color(0xFF999999)
    val secondaryContainer = Color(0xFF262626)
    /**
     * Green, unlike the neutral greys, black and white of the other on-colours.
     */
    val onSecondaryContainer = Color(0xFF32C832)
    val tertiary = Color(0xFF4BB4E6)
    val onTertiary = Color(0xFF000000)
    val tertiaryContainer = Color(0xFF1D1D1D)
    val onTertiaryContainer = Color(0xFFFFFFFF)
    val error = Color(0xFFE50000)
    val onError = Color(0xFFFFFFFF)
    val errorContainer = Color(0xFF3D0000)
    val onErrorContainer = Color(0xFFFFFFFF)
    val background = Color(0xFF000000)
    val onBackground = Color(0xFFFFFFFF)
    val surface = Color(0xFF1D1D1D)
    val onSurface = Color(0xFF000000)
    /**
     * Alpha 0x99 is 153 of 255, so this is black at about 60% opacity.
     */
    val overlayColor = Color(0x99000000)
    val darkPurpleInfo = Color(0xFF9164CD)
}
