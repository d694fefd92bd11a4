/*
 * Skips setTextKeepState when the shown text already equals the new string.
 */
package com.nordalix.conversations.extension

import android.widget.TextView

internal fun TextView.setTextIfChanged(text: CharSequence) {
    if (this.text.toString() != text) {
        setTextKeepState(text)
    }
}
