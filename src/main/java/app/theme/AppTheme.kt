/*
 * Wraps Compose content in a Material 3 theme built from the design-system colors, shapes and
 * typography. The light color scheme is assembled once at top level and reused on every
 * composition. The object offers a static ThemedContent entry that forwards to the same theme
 * function.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

import designsystem.AppColors
import designsystem.ThemeShapes
import designsystem.ThemeTypography

/**
 * Only the listed roles take AppColors values; every other ColorScheme role keeps the
 * lightColorScheme default.
 */
val AppColorScheme: ColorScheme = lightColorScheme(
    primary = AppColors.primary,
    onPrimary = AppColors.onPrimary,
    primaryContainer = AppColors.primaryContainer,
    onPrimaryContainer = AppColors.onPrimaryContainer,
    secondary = AppColors.secondary,
    onSecondary = AppColors.onSecondary,
    secondaryContainer = AppColors.secondaryContainer,
    onSecondaryContainer = AppColors.onSecondaryContainer,
    tertiary = AppColors.tertiary,
    onTertiary = AppColors.onTertiary,
    tertiaryContainer = AppColors.tertiaryContainer,
    onTertiaryContainer = AppColors.onTertiaryContainer,
    error = AppColors.error,
    onError = AppColors.onError,
    errorContainer = AppColors.errorContainer,
    onErrorContainer = AppColors.onErrorContainer,
    background = AppColors.background,
    onBackground = AppColors.onBackground,
    surface = AppColors.surface,
    onSurface = AppColors.onSurface,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Content composed inside reads these values through MaterialTheme.colorScheme, shapes and
    // typography.
    MaterialTheme(
        colorScheme = AppColorScheme,
        shapes = ThemeShapes.shapes,
        typography = ThemeTypography.typography,
        content = content
    )
}

/**
 * The name some hosts give the theme wrapper; it is [AppTheme].
 */
object AppTheme {
    /**
     * JvmStatic lets Java callers invoke this as a static method on AppTheme without going through
     * INSTANCE.
     */
    @JvmStatic
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) = AppTheme(content)
}
