/*
 * Shows an IDE preview of the SSO form in its entry state, with an empty account name in the state
 * and "mobile" passed separately.
 */
package com.nordalix.conversations.presentation.login.sso.composable

import androidx.compose.runtime.Composable
import com.nordalix.conversations.presentation.login.sso.SSOLoginViewState

@PreviewThemes
@Composable
internal fun SSOContentPreview() {
    SSOContent(
        state = SSOLoginViewState.EnterFormInfo(
            accountName = "",
        ),
        accountName = "mobile",
    ) { }
}
