package ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Background and surface are white. Text on background, surface and secondary uses darkBackground,
 * which is the same value as textOnLight.
 */
public val LightColorScheme: Colors = lightColors(
    primary = ColorTokens.primary,
    primaryVariant = ColorTokens.primaryVariant,
    secondary = ColorTokens.secondary,
    secondaryVariant = ColorTokens.secondaryVariant,
    background = Color.White,
    surface = Color.White,
    error = ColorTokens.error,
    onPrimary = Color.White,
    onSecondary = ColorTokens.darkBackground,
    onBackground = ColorTokens.darkBackground,
    onSurface = ColorTokens.darkBackground,
    onError = Color.White
)
