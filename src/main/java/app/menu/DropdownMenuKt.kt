/*
 * Turns lists of MenuItem2 entries into Compose Material controls. Inline entries become text or
 * icon buttons, and overflow entries sit behind a three-dot icon that opens a dropdown.
 * DropdownMenuSection is the entry point: it sends items to DropdownMenuItems, which picks a
 * button by subtype. It sends dropdownItems to ExpandableDropdownMenu, keeping only the text
 * entries. Each ExpandableDropdownMenu call site keeps its own remembered open state.
 */
package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.menuTextColor

@Composable
fun ExpandableDropdownMenu(
    modifier: Modifier = Modifier,
    menuItems: List<MenuItem2.TextItem>,
    color: Color = MaterialTheme.colors.onSurface,
    contentDescription: String? = null
) {
    // Remembered so the open state survives recomposition; it starts closed, so the popup shows
    // only after the icon is tapped.
    var isExpanded by remember { mutableStateOf(false) }

    // TopEnd alignment anchors the popup at the icon's corner of this box.
    Box(modifier = modifier.wrapContentSize(Alignment.TopEnd)) {
        IconButton(onClick = { isExpanded = true }) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = contentDescription,
                tint = color
            )
        }

        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false }
        ) {
            // Each entry runs its own action and then closes the menu, so a selection never leaves
            // the popup open; here the item's textColor is ignored in favour of menuTextColor.
            menuItems.forEach { menuItem ->
                DropdownMenuItem(
                    onClick = {
                        menuItem.onClick()
                        isExpanded = false
                    }
                ) {
                    Text(
                        text = menuItem.menuText,
                        color = MaterialTheme.colors.menuTextColor
                    )
                }
            }
        }
    }
}

@Composable
fun DropdownActionItem(
    modifier: Modifier = Modifier,
    menuItem: MenuItem2.IconItem,
) {
    IconButton(
        onClick = menuItem.onClick
    ) {
        // The caller's modifier goes on the Icon, not on the IconButton, so it shapes the glyph
        // rather than the touch target.
        Icon(
            painter = menuItem.icon,
            contentDescription = menuItem.contentDescription,
            modifier = modifier,
            tint = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun DropdownMenuItems(modifier: Modifier = Modifier, menuItems: List<MenuItem2>) {
    // The when covers both MenuItem2 subtypes, so each entry renders as exactly one button, and
    // the same modifier is applied to every one.
    menuItems.forEach { menuItem ->
        when (menuItem) {
            is MenuItem2.TextItem -> DropdownTextItem(modifier, menuItem)
            is MenuItem2.IconItem -> DropdownActionItem(modifier, menuItem)
        }
    }
}

@Composable
fun DropdownTextItem(
    modifier: Modifier = Modifier,
    menuItem: MenuItem2.TextItem
) {
    TextButton(
        onClick = menuItem.onClick, modifier = modifier, colors = ButtonDefaults.textButtonColors()
    ) {
        Text(
            text = menuItem.menuText,
            color = menuItem.textColor ?: MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun DropdownMenuSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    items: List<MenuItem2> = emptyList(),
    dropdownItems: List<MenuItem2> = emptyList()
) {
    // An empty list emits nothing, so a section with neither list adds no UI.
    if (items.isNotEmpty()) {
        DropdownMenuItems(modifier, items)
    }

    if (dropdownItems.isNotEmpty()) {
        ExpandableDropdownMenu(
            modifier = modifier,
            menuItems = dropdownItems.filterIsInstance<MenuItem2.TextItem>(),
            contentDescription = title
        )
    }
}
