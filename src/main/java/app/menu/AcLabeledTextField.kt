/*
 * Renders a full-width outlined Material text field with a label, line limits and keyboard
 * settings taken from the caller, and body1 text coloured onBackground. When hideKeyboardOnDone is
 * true, the Done key action clears focus and hides the soft keyboard.
 */
package app.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

/**
 * A labelled text field whose text is held by the caller: it shows value and reports each edit
 * through onValueChange.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AcLabeledTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    imeAction: ImeAction = ImeAction.Default,
    autoCorrect: Boolean = true,
    singleLine: Boolean = false,
    hideKeyboardOnDone: Boolean = false,
) {
    // Both are read from composition locals here because the onDone lambda runs outside
    // composition and cannot read them itself.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The caller's modifier comes first, so fillMaxWidth fills whatever width those earlier
    // modifiers allow.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        label = { Text(text = label) },
        keyboardOptions = KeyboardOptions(autoCorrect = autoCorrect, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                if (hideKeyboardOnDone) {
                    // Focus is cleared as well as the keyboard hidden, so the field also loses its
                    // cursor. keyboardController can be null, hence the safe call.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        ),
        singleLine = singleLine,
        maxLines = maxLines,
    )
}
