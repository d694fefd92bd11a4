/*
 * Models menu entries as a closed set of two variants, an icon action and a text action, each
 * carrying its own click callback.
 */
package app.menu

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class MenuItem {
    data class IconMenuItem(
        val contentDescription: String? = null,
        val icon: ImageVector,
        val onClick: () -> Unit
    ) : MenuItem()

    data class TextMenuItem(
        val contentDescription: String? = null,
        val menuText: String,
        val textColor: Color? = null,
        val onClick: () -> Unit
    ) : MenuItem()
}
