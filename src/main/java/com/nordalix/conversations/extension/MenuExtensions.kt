/*
 * Adjusts menu items found by id; missing items are ignored.
 */
package com.nordalix.conversations.extension

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu

/**
 * Colors the whole title with a span covering its full length.
 */
internal fun setMenuItemTextColor(menu: Menu?, id: Int, color: Int) {
    val item = menu?.findItem(id) ?: return
    val spannable = SpannableString.valueOf(item.title)
    spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, 0)

    item.setTitle(spannable)
}

/**
 * Keeps the enabled state equal to visibility.
 */
internal fun Menu.toggleMenuItem(id: Int, visible: Boolean) {
    findItem(id)?.let { menuItem ->
        menuItem.setVisible(visible)
        menuItem.setEnabled(visible)
    }
}
