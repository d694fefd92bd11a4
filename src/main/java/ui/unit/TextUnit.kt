package ui.unit

/**
 * A text size: the unit type is packed into bits 32-39 of [packedValue] and the float value
 * into its lower 32 bits.
 */
inline class TextUnit(private val packedValue: Long) {

    /**
     * Keeps only bits 32-39 in place, so the result can be compared directly with the TextUnitType
     * constants.
     */
    val rawType: Long
        get() = packedValue and 0xFF00000000L

    /**
     * Shifting the type bits down gives the array index, for example 0x100000000 becomes 1, which
     * is Sp.
     */
    val type: TextUnitType
        get() = types[(rawType ushr 32).toInt()]

    /**
     * The low 32 bits are raw float bits, for example 0x13F800000 reads as 1.0 sp.
     */
    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String {
        val type = type
        return when (type) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "$value.sp"
            TextUnitType.Em -> "$value.em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Unit types indexed by the type bits of [packedValue].
         */
        private val types = arrayOf(
            TextUnitType.Unspecified,
            TextUnitType.Sp,
            TextUnitType.Em
        )

        /**
         * TextUnit with [TextUnitType.Unspecified] as its type and NaN as its value.
         */
        val Unspecified: TextUnit = packTextUnit(0L, Float.NaN)
    }
}
