package app.menu

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import w0.b_2
import ui.common.t0_2

/**
 * titleColor is used both for the title text and as the bar's contentColor, so content without its
 * own color inherits it. Icons are tinted with iconColor instead.
 */
@Composable
fun TopAppBarMenu(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    title: String = "",
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: b_2? = null,
    items: List<MenuItem2> = emptyList(),
    overflowItems: List<MenuItem2> = emptyList(),
    containerColor: Color = t0_2.a.c(),
    titleColor: Color = t0_2.a.e(),
    iconColor: Color = t0_2.a.j(),
    subtitle: String? = null,
    elevation: Dp = y.b_2.b()
) {
    // The two branches differ only in the navigationIcon slot. Title, actions, colors and
    // elevation must be kept the same in both.
    if (navigationIcon != null) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = titleColor
                )
            },
            modifier = modifier,
            navigationIcon = {
                IconButton(
                    onClick = { onNavigationClick?.invoke() }
                ) {
                    // The icon is shown even when onNavigationClick is null, and tapping it then
                    // does nothing.
                    Icon(
                        navigationIcon,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            },
            actions = {
                DropdownMenuSection(
                    titleModifier = titleModifier,
                    subtitle = subtitle,
                    menuItemList = items,
                    overflowItems = overflowItems
                )
            },
            backgroundColor = containerColor,
            contentColor = titleColor,
            elevation = elevation
        )
    } else {
        // Without an icon the app bar keeps its default navigation slot
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = titleColor
                )
            },
            modifier = modifier,
            actions = {
                DropdownMenuSection(
                    titleModifier = titleModifier,
                    subtitle = subtitle,
                    menuItemList = items,
                    overflowItems = overflowItems
                )
            },
            backgroundColor = containerColor,
            contentColor = titleColor,
            elevation = elevation
        )
    }
}
