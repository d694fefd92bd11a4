package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Text colour of the entries in an expanded dropdown menu, which sits on the surface colour.
 */
val Colors.menuTextColor: Color
    get() = onSurface
