package ui.unit

/**
 * Packs a unit type (already at bits 32-39) and a float value into a [TextUnit].
 */
internal fun packTextUnit(unitType: Long, v: Float): TextUnit =
    TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFFL))

/**
 * Packs [x] into the upper and [y] into the lower 32 bits of a [Velocity].
 */
public fun Velocity(x: Float, y: Float): Velocity =
    Velocity((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL))
