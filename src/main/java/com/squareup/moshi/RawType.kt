/*
 * Adds a Type extension that returns its raw Class through Types.getRawType.
 */
package com.squareup.moshi

import java.lang.reflect.Type

internal fun Type.rawType(): Class<*> {
    return Types.getRawType(this)
}
