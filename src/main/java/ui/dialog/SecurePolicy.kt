package ui.dialog

/**
 * SecureOn and SecureOff ignore inherited; only Inherit passes it through.
 */
public fun SecurePolicy.shouldSecure(inherited: Boolean): Boolean = when (this) {
    SecurePolicy.SecureOn -> true
    SecurePolicy.SecureOff -> false
    SecurePolicy.Inherit -> inherited
}
