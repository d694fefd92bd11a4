/*
 * Builds a labelled text input from a Material outlined text field whose own outline is made
 * transparent. A separate divider drawn underneath serves as the underline, and a caption line
 * below it holds supporting or error text. labeledTextField keeps the text, focus and
 * error-visibility state and hands that state to private helpers, which pick the label style, the
 * trailing icon, the underline colour and the caption. textInputField wraps it with its own copy
 * of the text, so the trailing icon can clear the field, and builds keyboard options from an input
 * type and an IME action.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nordalix.conversations.R.drawable as IconIds
import theme.AppColors
import theme.AppTextStyles
import theme.Dimens

/**
 * The focused, unfocused and disabled border colours are all transparent, so the outline stays
 * invisible in those states; the visible underline comes from showIndicator instead.
 */
@Composable
private fun defaultTextFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    backgroundColor = MaterialTheme.colors.background,
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent,
    disabledBorderColor = Color.Transparent
)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun labeledTextField(
    modifier: Modifier = Modifier,
    labelText: String,
    initialValue: String = "",
    supportingText: String? = null,
    isError: Boolean = false,
    onSelectedChange: (() -> Unit)? = null,
    errorText: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions,
    showBottomDivider: Boolean,
    isCompact: Boolean = false,
    required: Boolean = false,
    hideLeadingIcon: Boolean = false,
    enabled: Boolean = true,
    alwaysShowIndicator: Boolean = false,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    trailingIconTint: Color = MaterialTheme.colors.primary,
    alwaysShowTrailingIcon: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTrailingIconClick: () -> Unit = {}
) {
    // Text and error flag are seeded again from the parameters when those parameters change
    var text by remember(initialValue) { mutableStateOf(initialValue) }
    // Set by the onFocusChanged modifier on the field and read by the label, underline and caption
    // helpers, so each of them redraws when focus moves.
    var isFocused by remember { mutableStateOf(false) }
    // Editing sets this to false, which hides the error outline, indicator and error text. A
    // change of isError seeds it again.
    var errorShown by remember(isError) { mutableStateOf(isError) }
    // Used by the keyboard actions below: Done clears focus and hides the soft keyboard, and Next
    // moves focus downward. Which of the two fires depends on the imeAction carried in
    // keyboardOptions.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier.background(MaterialTheme.colors.background)) {
        // Each edit stores the new text, reports it to onValueChange, clears errorShown and then
        // calls onSelectedChange, in that order, so the error state disappears on the first
        // keystroke.
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange?.invoke(it)
                errorShown = false
                onSelectedChange?.invoke()
            },
            modifier = modifier
                .onFocusChanged { isFocused = it.isFocused }
                .fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
            label = { showPlaceholder(labelText, text, errorShown, required, isFocused) },
            leadingIcon = if (!hideLeadingIcon && leadingIconRes != null) {
                { showResourceIcon(leadingIconRes) }
            } else {
                // With the icon hidden or no resource given, the slot stays empty and the text
                // starts without space reserved for an icon.
                null
            },
            trailingIcon = if (trailingIconRes != null) {
                {
                    // Despite its name, this helper draws the trailing icon as a clickable button,
                    // and it appears only once the text is non-blank unless alwaysShowTrailingIcon
                    // is set.
                    showSupportingText(
                        trailingIconRes,
                        text,
                        trailingIconTint,
                        alwaysShowTrailingIcon,
                        onTrailingIconClick
                    )
                }
            } else {
                null
            },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            maxLines = maxLines,
            colors = defaultTextFieldColors()
        )

        // The start inset lines the underline up with the text: iconPadding when a leading icon
        // may take space, horizontalPadding when hideLeadingIcon is set.
        showIndicator(
            enabled,
            isFocused,
            errorShown,
            alwaysShowIndicator,
            if (hideLeadingIcon) Dimens.horizontalPadding else Dimens.iconPadding
        )

        // Shows errorText while errorShown is true and supportingText otherwise. If errorShown is
        // true but errorText is null, no caption appears at all.
        drawLabel(
            modifier.padding(top = Dimens.spacing),
            errorShown,
            if (errorShown) errorText else supportingText,
            isFocused,
            if (hideLeadingIcon) Dimens.horizontalPadding else Dimens.iconPadding
        )

        // An extra full-width divider below the caption, separate from the underline drawn by
        // showIndicator.
        if (showBottomDivider) {
            drawDivider(color = MaterialTheme.colors.onBackground)
        }
    }
}

@Composable
fun textInputField(
    modifier: Modifier = Modifier,
    label: String,
    initialValue: String = "",
    supportingText: String? = null,
    isError: Boolean = false,
    onSelectedChange: (() -> Unit)? = null,
    errorText: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    inputType: Int = 1,
    imeAction: ImeAction = ImeAction.Next,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = IconIds.clear,
    showBottomDivider: Boolean = false,
    isCompact: Boolean = false,
    required: Boolean = false,
    hideLeadingIcon: Boolean = false,
    enabled: Boolean = true,
    alwaysShowIndicator: Boolean = true
) {
    // Outer copy of the text, passed down as initialValue. Because labeledTextField remembers its
    // own text keyed on initialValue, every change here seeds the inner field again; this is how
    // the clear action reaches the displayed text.
    var text by remember { mutableStateOf(initialValue) }

    // The trailing icon defaults to IconIds.clear. Its click sets the outer text to the empty
    // string and reports that empty string to onValueChange, which seeds the inner field again
    // through initialValue.
    labeledTextField(
        modifier = modifier,
        labelText = label,
        initialValue = text,
        supportingText = supportingText,
        isError = isError,
        onSelectedChange = onSelectedChange,
        errorText = errorText,
        onValueChange = {
            text = it
            onValueChange?.invoke(it)
        },
        maxLines = maxLines,
        keyboardOptions = keyboardOptionsFor(inputType).copy(imeAction = imeAction),
        showBottomDivider = showBottomDivider,
        isCompact = isCompact,
        required = required,
        hideLeadingIcon = hideLeadingIcon,
        enabled = enabled,
        alwaysShowIndicator = alwaysShowIndicator,
        leadingIconRes = leadingIconRes,
        trailingIconRes = trailingIconRes,
        onTrailingIconClick = {
            text = ""
            onValueChange?.invoke(text)
        }
    )
}

@Composable
private fun drawDivider(
    modifier: Modifier = Modifier,
    color: Color,
    startPadding: Dp = Dimens.spacing,
    endPadding: Dp = Dimens.spacing
) {
    // A 1dp line across the full width, inset by the start and end padding.
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding),
        color = color,
        thickness = 1.dp
    )
}

@Composable
private fun drawLabel(
    modifier: Modifier,
    isError: Boolean,
    text: String? = null,
    isFocused: Boolean,
    startPadding: Dp = Dimens.horizontalPadding
) {
    // The caption appears only when there is text for it and either the error is shown or the
    // field has focus. For example, a supportingText on an unfocused field with no error draws
    // nothing.
    if (text != null && (isError || isFocused)) {
        Row(
            modifier = modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
        ) {
            Text(
                text = text,
                modifier = modifier.padding(start = startPadding),
                color = if (isError) MaterialTheme.colors.error else AppColors.secondaryText,
                style = AppTextStyles.styles.caption
            )
        }
    }
}

@Composable
private fun showPlaceholder(
    label: String,
    inputText: String,
    isError: Boolean,
    required: Boolean,
    isFocused: Boolean
) {
    // Label followed by an error-coloured asterisk
    val requiredLabel = AnnotatedString.Builder(label).run {
        // For example, "Name" becomes "Name*" with length 5, so addStyle covers the range 4 to 5,
        // which is only the asterisk.
        append("*")
        addStyle(SpanStyle(color = MaterialTheme.colors.error), label.length, length)
        toAnnotatedString()
    }
    // The asterisk is added only for required fields; otherwise the label is drawn as given.
    val shownLabel = if (required) requiredLabel else AnnotatedString(label)

    // A blank, unfocused field draws the label in the larger placeholder style inside the field;
    // otherwise the label style is used. Because isBlank is checked, text made only of spaces
    // still counts as empty here.
    if (inputText.isBlank() && !isFocused) {
        Text(
            text = shownLabel,
            color = if (isError) MaterialTheme.colors.error else AppColors.secondaryText,
            style = AppTextStyles.styles.placeholder
        )
    } else {
        // Error colour takes precedence; otherwise a field with text or focus gets the primary
        // colour.
        val labelColor = when {
            isError -> MaterialTheme.colors.error
            !inputText.isBlank() || isFocused -> MaterialTheme.colors.primary
            else -> AppColors.secondaryText
        }
        Text(
            text = shownLabel,
            color = labelColor,
            style = AppTextStyles.styles.label
        )
    }
}

@Composable
private fun showResourceIcon(iconId: Int) {
    // contentDescription is null, so accessibility services get no description for the icon; the
    // tint is always the primary colour.
    Icon(
        imageVector = ImageVector.vectorResource(id = iconId),
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}

@Composable
private fun showSupportingText(
    icon: Int,
    text: String,
    tint: Color,
    alwaysShow: Boolean,
    onIconClick: () -> Unit
) {
    // Hidden while the field is blank unless forced
    if (!text.isBlank() || alwaysShow) {
        val iconVector = ImageVector.vectorResource(id = icon)
        // Clicking calls the caller's handler; in textInputField that handler clears the text.
        IconButton(onClick = onIconClick) {
            Icon(imageVector = iconVector, contentDescription = null, tint = tint)
        }
    }
}

@Composable
private fun showIndicator(
    enabled: Boolean,
    isFocused: Boolean,
    isError: Boolean,
    alwaysShow: Boolean,
    startPadding: Dp = Dimens.spacing
) {
    // The checks run in a fixed order: disabled, then error, then focused, then alwaysShow. For
    // example, an enabled field that is both focused and in error gets the error colour. An
    // enabled, unfocused field with no error and alwaysShow false gets no underline at all. In
    // every branch the end inset is horizontalPadding.
    if (!enabled) {
        drawDivider(
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.42f),
            startPadding = startPadding,
            endPadding = Dimens.horizontalPadding
        )
    } else if (isError) {
        drawDivider(
            color = MaterialTheme.colors.error.copy(alpha = ContentAlpha.high),
            startPadding = startPadding,
            endPadding = Dimens.horizontalPadding
        )
    } else if (isFocused) {
        drawDivider(
            color = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high),
            startPadding = startPadding,
            endPadding = Dimens.horizontalPadding
        )
    } else if (alwaysShow) {
        // In the resting state the underline uses the plain onBackground colour at full alpha.
        drawDivider(
            color = MaterialTheme.colors.onBackground,
            startPadding = startPadding,
            endPadding = Dimens.horizontalPadding
        )
    }
}
