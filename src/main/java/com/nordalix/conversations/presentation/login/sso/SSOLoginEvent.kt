/*
 * The events the SSO login screen sends: form and domain changes, the login click, the web view's
 * JSON reply, and resets of navigation or error state.
 */
package com.nordalix.conversations.presentation.login.sso

import com.nordalix.conversations.presentation.login.LoginState

sealed class SSOLoginEvent {
    data class BaseLoginStateChanged(val baseLoginState: LoginState.EnterFormInfo) : SSOLoginEvent()
    class AccountNameChanged(val accountName: String) : SSOLoginEvent()
    object LoginWithSsoClicked : SSOLoginEvent()
    object ClearNavState : SSOLoginEvent()
    data class OnWebViewResponse(val responseJson: String) : SSOLoginEvent()
    object AcknowledgeWebViewError : SSOLoginEvent()
}
