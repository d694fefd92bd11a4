package app.menu

import android.text.InputType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * Maps an android.text.InputType value (class and variation bits) to Compose keyboard options.
 * Anything not listed gets the plain text keyboard.
 */
internal fun keyboardOptionsFor(inputType: Int): KeyboardOptions {
    val keyboardType = when (inputType and InputType.TYPE_MASK_CLASS) {
        InputType.TYPE_CLASS_NUMBER -> KeyboardType.Number
        InputType.TYPE_CLASS_PHONE -> KeyboardType.Phone
        InputType.TYPE_CLASS_TEXT -> when (inputType and InputType.TYPE_MASK_VARIATION) {
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> KeyboardType.Email
            InputType.TYPE_TEXT_VARIATION_PASSWORD -> KeyboardType.Password
            InputType.TYPE_TEXT_VARIATION_URI -> KeyboardType.Uri
            else -> KeyboardType.Text
        }
        else -> KeyboardType.Text
    }
    return KeyboardOptions(keyboardType = keyboardType)
}
