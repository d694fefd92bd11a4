package theme

import androidx.compose.ui.graphics.Color
import ui.theme.ColorTokens

/**
 * Colours used by the text fields beside the Material colour scheme.
 */
object AppColors {
    val secondaryText: Color = ColorTokens.gray
}
