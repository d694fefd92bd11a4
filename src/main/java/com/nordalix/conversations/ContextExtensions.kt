/*
 * Converts density-independent sizes to physical pixels using the display density, from either a
 * raw dp value or a dimension resource.
 */
package com.nordalix.conversations

import android.content.Context
import android.util.TypedValue

fun Context.devicePixelToPixel(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

fun Context.dimenDevicePixelToPixel(dimenResource: Int): Float {
    return resources.getDimension(dimenResource)
}
