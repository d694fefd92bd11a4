/*
 * Draws a Material top app bar with a title, an optional navigation button and an actions area.
 * Both branches pass identical title, colors, elevation and actions; they differ only in whether a
 * navigationIcon slot is supplied. The actions area hands items, overflowItems, subtitle and
 * titleModifier to DropdownMenuSection.
 */
package app.menu

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.painter.Painter

/**
 * titleModifier and subtitle reach DropdownMenuSection, not the title Text, which gets no
 * modifier. A null onNavigationClick still shows the button when an icon is given, but tapping it
 * does nothing.
 */
@Composable
fun TopAppBarMenu(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    title: String = "",
    onNavigationClick: (() -> Unit)? = null,
    navigationIcon: Painter? = null,
    items: List<MenuItem2> = emptyList(),
    overflowItems: List<MenuItem2> = emptyList(),
    containerColor: Color = MaterialTheme.colors.primarySurface,
    titleColor: Color = MaterialTheme.colors.onPrimary,
    iconColor: Color = MaterialTheme.colors.onPrimary,
    subtitle: String? = null,
    elevation: Dp = AppBarDefaults.TopAppBarElevation
) {
    // Only navigationIcon decides the branch. For example, a null icon with a non-null
    // onNavigationClick shows no button, and the handler is never called.
    if (navigationIcon != null) {
        // contentColor is titleColor, so bar content without its own color takes titleColor, not
        // iconColor.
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
                    // contentDescription is null, so this button carries no accessibility label;
                    // iconColor tints it regardless of contentColor.
                    Icon(
                        navigationIcon,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            },
            actions = {
                DropdownMenuSection(
                    modifier = titleModifier,
                    title = subtitle,
                    items = items,
                    dropdownItems = overflowItems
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
                    modifier = titleModifier,
                    title = subtitle,
                    items = items,
                    dropdownItems = overflowItems
                )
            },
            backgroundColor = containerColor,
            contentColor = titleColor,
            elevation = elevation
        )
    }
}
