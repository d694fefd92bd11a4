package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Insets of the text fields. iconPadding is the start inset of a field with a leading icon: the
 * field's 16dp padding, a 24dp icon and 16dp after it.
 */
object Dimens {
    val spacing: Dp = 8.dp
    val horizontalPadding: Dp = 16.dp
    val iconPadding: Dp = 56.dp
}
