/*
 * Defines the two menu entry kinds the menu composables render: a text entry with optional colour
 * and an icon entry with a content description, each carrying its click action.
 */
package app.menu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

typealias OnMenuItemClick = (MenuItem2) -> Unit

sealed class MenuItem2 {
    data class TextItem(
        val menuText: String,
        val onClick: () -> Unit,
        val textColor: Color? = null,
    ) : MenuItem2()

    data class IconItem(
        val contentDescription: String,
        val icon: Painter,
        val onClick: () -> Unit,
    ) : MenuItem2()
}
