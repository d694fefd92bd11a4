package ui.dialog

/**
 * Whether a dialog's window is marked secure: taken from its parent, always on or always off.
 */
public enum class SecurePolicy {
    Inherit,
    SecureOn,
    SecureOff
}
