/*
 * Wraps labeledTextField as a one-line masked field that keeps its own copy of the text and passes
 * each edit on to the caller.
 */
package menu

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.menu.labeledTextField

/**
 * A labelled text field whose text is masked. The typed text is kept across recompositions and
 * reported through onValueChange.
 */
@Composable
fun PasswordTextField(
    value: String,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // Keying remember on value resets the local text whenever the caller passes a new value: if
    // value changes from "a" to "b", text restarts at "b".
    var text by remember(value) { mutableStateOf(value) }
    // The local text is set before the callback, so the field shows each edit even if the caller
    // never passes it back as value.
    labeledTextField(
        modifier = modifier,
        labelText = label,
        initialValue = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        maxLines = 1,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        showBottomDivider = false,
        visualTransformation = PasswordVisualTransformation(),
    )
}
