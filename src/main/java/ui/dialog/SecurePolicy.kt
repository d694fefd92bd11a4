/*
 * Turns a secure-flag policy into a yes or no, with Inherit using the caller's value.
 */
package ui.dialog

import androidx.compose.ui.window.SecureFlagPolicy

public fun SecureFlagPolicy.shouldSecure(inherited: Boolean): Boolean = when (this) {
    SecureFlagPolicy.SecureOn -> true
    SecureFlagPolicy.SecureOff -> false
    SecureFlagPolicy.Inherit -> inherited
}
