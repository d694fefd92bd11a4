/*
 * Renders the SSO login form: a back row, an account-name field and a login button, all driven by
 * an SSOLoginViewState from the caller. SSOScreen is the entry point. It fires the web-view
 * navigation callback when the state is LoadWebView, then hands drawing to SSOContent, which lays
 * out BackNavigation and LoginButton. The screen keeps no state of its own: edits and clicks leave
 * through callbacks, and the field shows only what the caller passes back.
 */
package com.nordalix.conversations.presentation.login.sso.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import com.nordalix.conversations.R
import com.nordalix.conversations.presentation.login.sso.SSOLoginViewState
import app.menu.AcLabeledTextField
import ui.theme.AppTheme
import ui.theme.DimensionTokens

@Composable
internal fun SSOScreen(
    state: SSOLoginViewState,
    onBackClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onLoginClick: () -> Unit,
    onNavigateToWebView: () -> Unit,
) {

    // The callback is called directly in composition, not from an effect, so it runs on each
    // composition of this function while the state is LoadWebView.
    if (state is SSOLoginViewState.LoadWebView) {
        onNavigateToWebView()
    }

    // The content is still drawn in the LoadWebView state. The field's text is taken from
    // state.accountName here.
    SSOContent(
        state = state,
        onBackClick = onBackClick,
        onTextChanged = onTextChanged,
        accountName = state.accountName,
        onLoginClick = onLoginClick,
        )
}

/**
 * The callbacks default to no-ops, so a caller can show the layout with only a state and an
 * account name.
 */
@Composable
internal fun SSOContent(
    state: SSOLoginViewState,
    onBackClick: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    accountName: String,
    onLoginClick: () -> Unit = {}
) {
    Surface(
        shape = RoundedCornerShape(DimensionTokens.getSurfaceCornerRadius()),
        color = MaterialTheme.colors.background,
    ) {

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {

            BackNavigation(onBackClick)

            Column(modifier = Modifier
                .padding(horizontal = DimensionTokens.getMediumSpacing()
                )) {
                // The field is controlled: it displays accountName, and each keystroke only
                // reaches onTextChanged. If the caller does not feed the new text back, the field
                // keeps showing the old value.
                AcLabeledTextField(
                    value = accountName,
                    label = stringResource(id = R.string.account_hint),
                    onValueChange = { value ->
                        onTextChanged(value)
                    },
                    maxLines = 1,
                    imeAction = ImeAction.Done,
                    autoCorrect = false,
                    singleLine = true,
                    hideKeyboardOnDone = true
                )
            }

            // The button follows state.isLoginEnabled, so the state type alone decides when login
            // is allowed.
            LoginButton(
                isEnabled = state.isLoginEnabled,
                onLoginClick = onLoginClick
            )
        }
    }
}

@Composable
private fun BackNavigation(
    onBackClick: () -> Unit
) {
    // The clickable modifier covers the whole row, so tapping the icon or the label both trigger
    // onBackClick.
    Row(
        modifier = Modifier
            .padding(horizontal = DimensionTokens.getCornerRadius(), vertical = DimensionTokens.getElevation())
            .clickable(onClick = onBackClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so accessibility services rely on the label text beside
        // the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = colorResource(id = R.color.on_background_medium),
        )
        // The label is uppercased with the current locale, so casing follows the device language.
        Text(
            text = stringResource(id = R.string.other_login_options).toUpperCase(Locale.current),
            color = colorResource(id = R.color.on_background_medium),
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
private fun LoginButton(
    isEnabled: Boolean,
    onLoginClick: () -> Unit,
) {
    Button(
        modifier = Modifier
            .padding(
                horizontal = DimensionTokens.getIconSize(),
                vertical = DimensionTokens.getCornerRadius()
            )
            .fillMaxWidth(),
        enabled = isEnabled,
        onClick = onLoginClick,
        colors = if (isEnabled) {
            ButtonDefaults.buttonColors()
        } else {
            ButtonDefaults.buttonColors(
                disabledBackgroundColor = colorResource(id = R.color.primary_button_disabled)
            )
        }
    ) {
        Text(
            text = stringResource(id = R.string.login_with_sso).toUpperCase(Locale.current),
            color = if (isEnabled) {
                MaterialTheme.colors.onPrimary
            } else {
                colorResource(
                    id = R.color.primary_button_text_disabled
                )
            },
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview
@Composable
private fun SSOPreview() {
    // The preview is wrapped in AppTheme so that MaterialTheme colours and typography resolve as
    // they do in the app.
    AppTheme {
        SSOScreenPreviewContent()
    }
}
