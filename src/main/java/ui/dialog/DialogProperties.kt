/*
 * Holds a dialog's display options as an immutable value that compares field by field, so two
 * instances built from the same arguments are equal and hash alike. The primary constructor takes
 * all seven options, and the secondary one takes the first six and sets dismissOnTap to false.
 */
package ui.dialog

import androidx.compose.ui.window.SecureFlagPolicy

public class DialogProperties(
    public val dismissOnBackPress: Boolean = false,
    public val dismissOnClickOutside: Boolean = true,
    public val usePlatformDefaultWidth: Boolean = true,
    public val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    public val decorFitsSystemWindows: Boolean = true,

    public val useFullWidth: Boolean = true,
    public val dismissOnTap: Boolean = false,
) {
    /**
     * Passes its six arguments through unchanged and uses false for dismissOnTap, which matches
     * the primary default.
     */
    public constructor(
        dismissOnBackPress: Boolean = false,
        dismissOnClickOutside: Boolean = true,
        usePlatformDefaultWidth: Boolean = true,
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        decorFitsSystemWindows: Boolean = true,
        useFullWidth: Boolean = true,
    ) : this(
        dismissOnBackPress,
        dismissOnClickOutside,
        usePlatformDefaultWidth,
        securePolicy,
        decorFitsSystemWindows,
        useFullWidth,
        false,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false

        // Compares all seven options in turn and returns at the first difference. securePolicy is
        // an enum value, so != here compares identity.
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        if (securePolicy != other.securePolicy) return false
        if (decorFitsSystemWindows != other.decorFitsSystemWindows) return false
        if (useFullWidth != other.useFullWidth) return false
        return dismissOnTap == other.dismissOnTap
    }

    override fun hashCode(): Int {
        // dismissOnClickOutside seeds the hash and is mixed in again below
        var result = dismissOnClickOutside.hashCode()
        // Every field that equals checks also feeds the hash, so equal instances always hash
        // alike. Each step multiplies by 31 and adds the next field, and the result wraps on Int
        // overflow.
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        result = 31 * result + useFullWidth.hashCode()
        result = 31 * result + dismissOnTap.hashCode()
        return result
    }
}
