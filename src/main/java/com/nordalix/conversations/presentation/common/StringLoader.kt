/*
 * Looks up string resources, plain or formatted, so callers need no Context.
 */
package com.nordalix.conversations.presentation.common

interface StringLoader {
    fun getString(stringId: Int): String
    fun getString(stringId: Int, vararg formatArgs: Any): String
}
