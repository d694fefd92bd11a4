package app.menu

import androidx.compose.ui.graphics.Color
import x0.d_2

/**
 * The class is sealed, so a when over items can cover both kinds without an else branch.
 */
sealed class MenuItem2 {
    data class IconMenuItem(
        val contentDescription: String? = null,
        val icon: d_2,
        val onClick: () -> Unit
    ) : MenuItem2()

    data class TextMenuItem(
        val contentDescription: String? = null,
        val menuText: String,
        val textColor: Color? = null,
        val onClick: () -> Unit
    ) : MenuItem2()
}
