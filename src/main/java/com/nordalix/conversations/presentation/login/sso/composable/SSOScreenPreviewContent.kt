package com.nordalix.conversations.presentation.login.sso.composable

import androidx.compose.runtime.Composable
import com.nordalix.conversations.presentation.login.sso.SSOLoginViewState

/**
 * The SSO screen with an empty account name and no callbacks, for previews.
 */
@Composable
internal fun SSOScreenPreviewContent() {
    SSOScreen(
        state = SSOLoginViewState.EnterFormInfo(""),
        onBackClick = {},
        onTextChanged = {},
        onLoginClick = {},
        onNavigateToWebView = {},
    )
}
