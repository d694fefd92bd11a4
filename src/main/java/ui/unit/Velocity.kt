package ui.unit

/**
 * A two-dimensional velocity in pixels per second: [x] is packed into the upper and [y] into
 * the lower 32 bits of [packedValue].
 */
inline class Velocity(private val packedValue: Long) {

    /**
     * The high 32 bits are raw float bits, so 0x3F80000040000000 gives x = 1.0 and y = 2.0.
     */
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Both operators work on each axis separately, and a NaN on one axis stays on that axis.
     */
    operator fun minus(other: Velocity): Velocity = Velocity(
        x - other.x,
        y - other.y
    )

    operator fun plus(other: Velocity): Velocity = Velocity(
        x + other.x,
        y + other.y
    )

    override fun toString(): String = "($x, $y) px/sec"

    companion object {
        /**
         * A velocity with zero in the horizontal and vertical directions.
         */
        val Zero: Velocity = Velocity(0.0f, 0.0f)
    }
}
