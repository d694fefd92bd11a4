/*
 * Defines the named colors that the light and dark schemes draw from, plus two aliases for text
 * colors. The property initializers and init blocks run once, top to bottom, when the object is
 * first accessed. Colors built inside the init blocks are neither stored nor returned.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color palette shared by the light and dark color sets.
 */
object ColorTokens {
    val darkBackground = Color(0xFF1F2129)
    val darkSurface = Color(0xFF4E5468)
    val gray = Color(0xFF5F667E)
    val lightGray = Color(0xFFCED3E0)

    // Unused palette entries
    init {
        Color(0xFFF7F9FF)
        Color(0xFF0007A8)
    }

    val primaryVariant = Color(0xFF0022D2)
    val primary = Color(0xFF004CFF)
    val darkPrimary = Color(0xFF779EF8)

    // Unused palette entries
    init {
        Color(0xFF5487FF)
        Color(0xFF99B7FF)
        Color(0xFFCEDDFF)
        Color(0xFFEAF0FF)
        Color(0xFFF4F7FF)
    }

    val secondaryVariant = Color(0xFF19CCA3)
    val darkSecondaryVariant = Color(0xFF1BDDB1)
    val secondary = Color(0xFFB6F2E4)
    val error = Color(0xFFF3376B)
    val darkError = Color(0xFFF56E94)

    // Unused palette entries
    init {
        Color(0xFFFAA5BD)
        Color(0xFF6F2FED)
        Color(0xFF9159FC)
        Color(0xFFAA81FC)
        Color(0xFFC3A7FC)
        Color(0xFFEAE0FE)
        Color(0xFFF7F2FF)
        Color.White
        Color(0xFF121212)
        error
    }

    /**
     * These aliases reuse darkBackground and lightGray. They must stay below those properties,
     * because an object's properties are initialized in declaration order.
     */
    val textOnLight = darkBackground
    val textOnDark = lightGray

    // Unused palette entries
    init {
        textOnDark
        Color(0x80000000)
        Color(0x40356AE6)
        Color(0x80FFFFFF)
        primaryVariant
        secondary
        secondaryVariant
        lightGray
        darkSurface
    }
}
