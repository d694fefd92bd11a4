/*
 * Resolves strings through the given Context; the vararg overload spreads its arguments into the
 * Context's formatted getString.
 */
package com.nordalix.conversations.presentation.common

import android.content.Context

class StringLoaderReal(private val context: Context) : StringLoader {

    override fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    override fun getString(stringId: Int, vararg formatArgs: Any): String {
        return context.getString(stringId, *formatArgs)
    }
}
