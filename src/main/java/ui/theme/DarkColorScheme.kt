/*
 * Builds the Material color set that AppTheme uses when darkTheme is true, taking values from
 * ColorTokens.
 */
package ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.ui.graphics.Color

/**
 * The light primary acts as primaryVariant here. onError uses darkBackground, while the other
 * on-colors are white.
 */
public val DarkColorScheme: Colors = darkColors(
    primary = ColorTokens.darkPrimary,
    primaryVariant = ColorTokens.primary,
    secondary = ColorTokens.secondary,
    secondaryVariant = ColorTokens.darkSecondaryVariant,
    background = ColorTokens.darkBackground,
    surface = ColorTokens.darkSurface,
    error = ColorTokens.darkError,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = ColorTokens.darkBackground
)
