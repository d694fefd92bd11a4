package theme

import androidx.compose.ui.text.TextStyle
import ui.theme.AppTypography

/**
 * Text styles of the text fields: helper text, the label while the field is empty and the label
 * above a filled or focused field.
 */
object AppTextStyles {
    val styles: TextFieldStyles = TextFieldStyles(
        caption = AppTypography.typography.caption,
        placeholder = AppTypography.typography.body1,
        label = AppTypography.typography.caption,
    )

    class TextFieldStyles(
        val caption: TextStyle,
        val placeholder: TextStyle,
        val label: TextStyle,
    )
}
