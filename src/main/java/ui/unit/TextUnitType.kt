package ui.unit

/**
 * Inline class to distinguish the units that can be used for measuring the size of [TextUnit]s.
 */
inline class TextUnitType(private val type: Long) {

    /**
     * Compares the whole packed Long, so any value other than the three constants prints as
     * "Invalid".
     */
    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }

    /**
     * These values sit at bits 32-39, the same position TextUnit.rawType keeps, so the two compare
     * equal.
     */
    companion object {
        /**
         * TextUnitType used when no unit was given.
         */
        val Unspecified: TextUnitType = TextUnitType(0L)

        /**
         * TextUnitType that represents [Sp]s.
         */
        val Sp: TextUnitType = TextUnitType(0x100000000L)

        /**
         * TextUnitType that represents [Em]s.
         */
        val Em: TextUnitType = TextUnitType(0x200000000L)
    }
}
