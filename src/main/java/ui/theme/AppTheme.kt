/*
 * Wraps content in MaterialTheme with the shared typography. It picks the dark or light colors
 * from darkTheme, which follows the system setting by default.
 */
package ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
public fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorScheme else LightColorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
